package com.game.sdk.cloud.core.talking;

import stubs.Analytics;

/**
 * Analytics of payments.
 */
public class TalkingDataHelper {
	/** Reports a paid purchase of item billingType. */
	public static void pay(int billingType) {
		// The item id is sent as the event label text, with a value of 0.
		Analytics.onEvent("PAY", billingType + "", 0);
	}
}
