package com.h.a.z.u.f;

/**
 * Outcome of a purchase of item billingType.
 */
public interface IPaymentResult {
	/**
	 * billingType is the item id the purchase started with; PaymentAdaptor passes its payload as
	 * extra.
	 */
	void onSuccess(int billingType, Object... extra);

	void onCancel(int billingType, Object... extra);

	void onFailure(int billingType, Object... extra);

	void onTimesOut(int billingType, Object... extra);
}
