package com.game.sdk.cloud.core.payment;

import com.h.a.z.u.f.IPaymentResult;

import unnamed.ChainedPaymentResultListener;

/**
 * A payment channel. Its results go through one ChainedPaymentResultListener: first to the
 * temporary callback, which is then cleared, then to the payment callback.
 */
public abstract class AbsPaymentAdaptor {
	/**
	 * Static: one temporary callback for all adaptors; setting another replaces the first.
	 */
	private static IPaymentResult tempCallback;
	private static IPaymentResult paymentCallback;

	/**
	 * One per adaptor, reading the same static callbacks.
	 */
	protected final IPaymentResult resultListener = new ChainedPaymentResultListener();

	public static IPaymentResult getTempPaymentCallback() { return tempCallback; }

	public static void setTempPaymentCallback(IPaymentResult callback) { tempCallback = callback; }

	public static IPaymentResult getPaymentCallback() { return paymentCallback; }

	public static void setPaymentCallback(IPaymentResult callback) { paymentCallback = callback; }

	public abstract String getType();

	/**
	 * Results go to resultListener.
	 */
	public abstract void doBilling(int id, int count, String payload);

	public abstract void onQuit();

	public abstract void onDestroy();
}
