package com.h.a.z.u.umeng;

import android.content.Context;

import stubs.Analytics;

/**
 * Analytics calls of the SDK.
 */
public class UMengHelper {
	/** Reports that the app ends its process. */
	public static void onKillProcess(Context context) {
		// A null context reports an empty package name rather than throwing.
		Analytics.onEvent("KILL_PROCESS", context == null ? "" : context.getPackageName(), 0);
	}
}
