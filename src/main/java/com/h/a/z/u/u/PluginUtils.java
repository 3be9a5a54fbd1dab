/*
 * Logs at info level under the tag "IvySDK".
 */
package com.h.a.z.u.u;

import android.util.Log;

/**
 * The SDK's log.
 */
public class PluginUtils {
	public static void println(String msg) {
		Log.i("IvySDK", "" + msg);
	}
}
