/*
 * Maps each payment outcome to a numeric code for JNIApi.onPaymentResult: success is 0, cancel 1,
 * failure 2 and timeout 3. The billing type goes along, and the extra arguments are dropped.
 */
package unnamed;

import com.game.sdk.cloud.core.JNIApi;
import com.h.a.z.u.f.IPaymentResult;

/**
 * 支付结果回调转发器
 *
 */
public final class PaymentResultForwarder implements IPaymentResult {

	@Override
	public void onCancel(int billingType, Object... extra) {
		JNIApi.onPaymentResult(1, billingType);
	}

	@Override
	public void onFailure(int billingType, Object... extra) {
		JNIApi.onPaymentResult(2, billingType);
	}

	@Override
	public void onSuccess(int billingType, Object... extra) {
		JNIApi.onPaymentResult(0, billingType);
	}

	@Override
	public void onTimesOut(int billingType, Object... extra) {
		JNIApi.onPaymentResult(3, billingType);
	}

}
