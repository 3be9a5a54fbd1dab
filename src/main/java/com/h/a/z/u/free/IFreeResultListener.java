package com.h.a.z.u.free;

/**
 * Receives the free coins earned on the offer wall.
 */
public interface IFreeResultListener {
	/**
	 * count is the coins earned since the previous check, as IAd.checkFreeCoins describes.
	 */
	void onResult(int count);
}
