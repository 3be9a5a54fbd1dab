/*
 * Stand-in for a native engine's side of JNIApi: a Robolectric shadow answering JNIApi's native
 * callbacks, which prints and keeps each call.
 */
package stubs;

import com.game.sdk.cloud.core.JNIApi;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(JNIApi.class)
public class NativeEngine {
	public static final List<String> calls = new ArrayList<String>();

	private static synchronized void receive(String call) {
		calls.add(call);
		System.out.println("[engine] " + call);
	}

	@Implementation
	protected static void hasNewMail(boolean hasNew) {
		receive("hasNewMail(" + hasNew + ")");
	}

	@Implementation
	protected static void onDataLoadedSuccess(int type, String data) {
		receive("onDataLoadedSuccess(" + type + "," + data + ")");
	}

	@Implementation
	protected static void onDataLoadedFailure(int type, String err) {
		receive("onDataLoadedFailure(" + type + "," + err + ")");
	}

	@Implementation
	protected static void onVerifyCode(boolean verified) {
		receive("onVerifyCode(" + verified + ")");
	}

	@Implementation
	protected static void onVerifyMail(boolean verified) {
		receive("onVerifyMail(" + verified + ")");
	}

	@Implementation
	protected static void onPaymentResult(int result, int billingType) {
		receive("onPaymentResult(" + result + "," + billingType + ")");
	}
}
