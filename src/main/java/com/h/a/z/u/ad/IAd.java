package com.h.a.z.u.ad;

import android.app.Activity;

import com.h.a.z.u.free.IFreeResultListener;

/**
 * The ad module.
 */
public interface IAd {

	enum AD_MODE {
		BANNER, INTERSTITIAL, VIDEO;

		/**
		 * Maps by declaration order, so reordering the constants changes meaning; an index outside
		 * 0..2 throws ArrayIndexOutOfBoundsException.
		 */
		public static AD_MODE valueOf(int i) {
			return values()[i];
		}
	}

	enum AD_POS {
		TOP, CENTER, BOTTOM;

		/**
		 * Same rule as AD_MODE.valueOf: the index is the declaration order, 0..2.
		 */
		public static AD_POS valueOf(int i) {
			return values()[i];
		}
	}

	void show(Activity activity, AD_MODE mode, AD_POS pos, IAdListener listener);

	/**
	 * Hands the listener the free coins the offer wall has earned since the last call.
	 */
	void checkFreeCoins(IFreeResultListener listener);
}
