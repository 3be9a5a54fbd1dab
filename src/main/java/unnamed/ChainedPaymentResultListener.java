/*
 * Passes each payment outcome to two callbacks held statically by AbsPaymentAdaptor: first the
 * temporary callback, then the persistent one. The temporary callback is cleared after every
 * outcome, so a callback that has been set hears at most one result. Only success also reports the
 * billing type through TalkingDataHelper.pay.
 */
package unnamed;

import com.game.sdk.cloud.core.payment.AbsPaymentAdaptor;
import com.h.a.z.u.f.IPaymentResult;
import com.game.sdk.cloud.core.talking.TalkingDataHelper;

public final class ChainedPaymentResultListener implements IPaymentResult {

	@Override
	public void onCancel(int billingType, Object... extra) {
		// The getter is called twice rather than cached. A null temporary callback simply skips
		// ahead to the clearing step and the persistent callback.
		if(AbsPaymentAdaptor.getTempPaymentCallback() != null) {
			AbsPaymentAdaptor.getTempPaymentCallback().onCancel(billingType, extra);
		}
		// Clearing happens even when no temporary callback was set, and it always runs before the
		// persistent callback.
		AbsPaymentAdaptor.setTempPaymentCallback(null);
		if(AbsPaymentAdaptor.getPaymentCallback() != null) {
			AbsPaymentAdaptor.getPaymentCallback().onCancel(billingType, extra);
		}
	}

	@Override
	public void onFailure(int billingType, Object... extra) {
		if(AbsPaymentAdaptor.getTempPaymentCallback() != null) {
			AbsPaymentAdaptor.getTempPaymentCallback().onFailure(billingType, extra);
		}
		AbsPaymentAdaptor.setTempPaymentCallback(null);
		if(AbsPaymentAdaptor.getPaymentCallback() != null) {
			AbsPaymentAdaptor.getPaymentCallback().onFailure(billingType, extra);
		}
	}

	@Override
	public void onSuccess(int billingType, Object... extra) {
		if(AbsPaymentAdaptor.getTempPaymentCallback() != null) {
			AbsPaymentAdaptor.getTempPaymentCallback().onSuccess(billingType, extra);
		}
		AbsPaymentAdaptor.setTempPaymentCallback(null);
		if(AbsPaymentAdaptor.getPaymentCallback() != null) {
			AbsPaymentAdaptor.getPaymentCallback().onSuccess(billingType, extra);
		}
		// Runs only on success, after both callbacks have been told.
		TalkingDataHelper.pay(billingType);
	}

	@Override
	public void onTimesOut(int billingType, Object... extra) {
		if(AbsPaymentAdaptor.getTempPaymentCallback() != null) {
			AbsPaymentAdaptor.getTempPaymentCallback().onTimesOut(billingType, extra);
		}
		AbsPaymentAdaptor.setTempPaymentCallback(null);
		if(AbsPaymentAdaptor.getPaymentCallback() != null) {
			AbsPaymentAdaptor.getPaymentCallback().onTimesOut(billingType, extra);
		}
	}

}
