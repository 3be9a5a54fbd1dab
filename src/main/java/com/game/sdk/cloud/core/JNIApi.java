/*
 * Bridges a native engine and the Java SDKs. The static methods pass engine calls on to Facade and
 * IvyCloud, each with a new callback object from the unnamed package, and the native methods are
 * the entry points by which results go back into the engine. init sets up Facade on the activity's
 * UI thread and installs PaymentResultForwarder as its payment callback.
 */
package com.game.sdk.cloud.core;

import android.app.Activity;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IvyCloud;

import unnamed.HasNewMailCallback;
import unnamed.NameSubmitJniCallback;
import unnamed.PaymentResultForwarder;
import unnamed.ScoreSubmitJniCallback;
import unnamed.VerifyCodeCallback;
import unnamed.VerifyMailCallback;

/**
 * The entry points a native engine calls, and the native callbacks the engine implements.
 */
public class JNIApi {

	public static void init(final Activity activity) {
		// runOnUiThread runs the block at once when called on the UI thread and otherwise queues
		// it, so init may return before Facade is set up.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Facade.Instance().onCreate(activity, null, null, true);
				Facade.Instance().setPaymentCallback(new PaymentResultForwarder());
			}
		});
	}

	public static void submitName(String name) {
		IvyCloud.Instance().submitName(name, new NameSubmitJniCallback());
	}

	public static void submitScore(String tag, long score, String extra) {
		IvyCloud.Instance().submitScore(tag, score, extra, new ScoreSubmitJniCallback());
	}

	public static void verifyCode(String code) {
		IvyCloud.Instance().verifyCode(code, new VerifyCodeCallback());
	}

	public static void verifyMail(int mailId) {
		IvyCloud.Instance().verifyMail(mailId, new VerifyMailCallback());
	}

	public static void checkNewMail() {
		IvyCloud.Instance().requestHasNewMail(new HasNewMailCallback());
	}

	/**
	 * Calls Facade on the caller's thread with no switch to the UI thread, unlike init.
	 */
	public static void pay(int id) {
		Facade.Instance().doBilling(id);
	}

	/**
	 * These are implemented in the loaded native library; calling one before that library is
	 * loaded throws UnsatisfiedLinkError.
	 */
	public static native void hasNewMail(boolean hasNew);

	public static native void onDataLoadedSuccess(int type, String data);

	public static native void onDataLoadedFailure(int type, String err);

	public static native void onVerifyCode(boolean verified);

	public static native void onVerifyMail(boolean verified);

	public static native void onPaymentResult(int result, int billingType);
}
