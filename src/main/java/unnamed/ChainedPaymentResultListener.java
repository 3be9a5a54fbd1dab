package unnamed;

import com.game.sdk.cloud.core.payment.AbsPaymentAdaptor;
import com.h.a.z.u.f.IPaymentResult;
import com.game.sdk.cloud.core.talking.TalkingDataHelper;

public final class ChainedPaymentResultListener implements IPaymentResult {

	@Override
	public void onCancel(int billingType, Object... extra) {
		if(AbsPaymentAdaptor._access$000() != null) {
			AbsPaymentAdaptor._access$000().onCancel(billingType, extra);
		}
		AbsPaymentAdaptor._access$002(null);
		if(AbsPaymentAdaptor._access$100() != null) {
			AbsPaymentAdaptor._access$100().onCancel(billingType, extra);
		}
	}

	@Override
	public void onFailure(int billingType, Object... extra) {
		if(AbsPaymentAdaptor._access$000() != null) {
			AbsPaymentAdaptor._access$000().onFailure(billingType, extra);
		}
		AbsPaymentAdaptor._access$002(null);
		if(AbsPaymentAdaptor._access$100() != null) {
			AbsPaymentAdaptor._access$100().onFailure(billingType, extra);
		}
	}

	@Override
	public void onSuccess(int billingType, Object... extra) {
		if(AbsPaymentAdaptor._access$000() != null) {
			AbsPaymentAdaptor._access$000().onSuccess(billingType, extra);
		}
		AbsPaymentAdaptor._access$002(null);
		if(AbsPaymentAdaptor._access$100() != null) {
			AbsPaymentAdaptor._access$100().onSuccess(billingType, extra);
		}
		TalkingDataHelper.pay(billingType);
	}

	@Override
	public void onTimesOut(int billingType, Object... extra) {
		if(AbsPaymentAdaptor._access$000() != null) {
			AbsPaymentAdaptor._access$000().onTimesOut(billingType, extra);
		}
		AbsPaymentAdaptor._access$002(null);
		if(AbsPaymentAdaptor._access$100() != null) {
			AbsPaymentAdaptor._access$100().onTimesOut(billingType, extra);
		}
	}

}
