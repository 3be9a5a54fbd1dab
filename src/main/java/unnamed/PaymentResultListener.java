/*
 * Maps each of the four payment outcomes to its own Unity message. The payload is the billing
 * type, a colon, then the args joined by Facade4Unity.joinArgs. FacadeInitTask registers it when
 * PluginConfig.HAS_PAYMENT is set.
 */
package unnamed;

import com.h.a.z.u.Facade4Unity;
import com.h.a.z.u.f.IPaymentResult;
import com.h.a.z.u.u.UnityMassager;

class PaymentResultListener implements IPaymentResult {
	final FacadeInitTask owner;

	PaymentResultListener(FacadeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(int billingType, Object... args) {
		// Example: billing type 2 with joined args "x" is sent as "2:x".
		UnityMassager.Send("PaymentOnSuccess", billingType + ":" + Facade4Unity.joinArgs(args));
	}

	@Override
	public void onCancel(int billingType, Object... args) {
		UnityMassager.Send("PaymentOnCancel", billingType + ":" + Facade4Unity.joinArgs(args));
	}

	@Override
	public void onFailure(int billingType, Object... args) {
		UnityMassager.Send("PaymentOnFailure", billingType + ":" + Facade4Unity.joinArgs(args));
	}

	@Override
	public void onTimesOut(int billingType, Object... args) {
		UnityMassager.Send("PaymentOnTimesOut", billingType + ":" + Facade4Unity.joinArgs(args));
	}
}
