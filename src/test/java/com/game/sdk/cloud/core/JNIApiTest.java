/*
 * Checks what JNIApi and its callback classes report to the NativeEngine stub. One test submits a
 * score through a running GameServer and polls for the callback; the other two call the callback
 * classes directly and compare the recorded strings. All three share the stub's static calls list,
 * so each test clears it first.
 */
package com.game.sdk.cloud.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.h.a.z.u.IMyCloud.SUBMIT_RESULT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubs.GameServer;
import stubs.NativeEngine;
import unnamed.NameSubmitJniCallback;
import unnamed.PaymentResultForwarder;
import unnamed.ScoreSubmitJniCallback;

@RunWith(RobolectricTestRunner.class)
public class JNIApiTest {
	/**
	 * This is the same list object as NativeEngine.calls, so clear() here also empties the stub's
	 * record.
	 */
	private static final List<String> calls = NativeEngine.calls;

	@Test
	public void submitScoreReachesNativeCallback() throws Exception {
		GameServer.start();
		JNIApi.init(Robolectric.buildActivity(Activity.class).setup().get());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		calls.clear();
		JNIApi.submitScore("stage", 7, "");
		// Polls up to 50 times at 100 ms, idling the looper each round, so a reply that arrives
		// later or is posted to the looper is still seen.
		for (int i = 0; i < 50 && !calls.contains("onDataLoadedSuccess(9,1)"); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(calls.contains("onDataLoadedSuccess(9,1)"));
	}

	@Test
	public void submitResultsMapToSuccessAndFailureCallbacks() {
		calls.clear();
		new NameSubmitJniCallback().onResult(SUBMIT_RESULT.SUCCESS);
		new NameSubmitJniCallback().onResult(SUBMIT_RESULT.FAILURE);
		new ScoreSubmitJniCallback().onResult(SUBMIT_RESULT.SUCCESS);
		new ScoreSubmitJniCallback().onResult(SUBMIT_RESULT.FAILURE);
		// The first number separates name callbacks (1) from score callbacks (9); the second is 1
		// for SUCCESS and 0 for FAILURE.
		assertEquals(Arrays.asList("onDataLoadedSuccess(1,1)", "onDataLoadedFailure(1,0)",
				"onDataLoadedSuccess(9,1)", "onDataLoadedFailure(9,0)"), calls);
	}

	@Test
	public void paymentResultsMapToCodes() {
		calls.clear();
		PaymentResultForwarder f = new PaymentResultForwarder();
		f.onSuccess(1);
		f.onCancel(2);
		f.onFailure(3);
		f.onTimesOut(4);
		// Success, cancel, failure and timeout map to codes 0, 1, 2 and 3, each paired with the
		// argument given.
		assertEquals(Arrays.asList("onPaymentResult(0,1)", "onPaymentResult(1,2)", "onPaymentResult(2,3)",
				"onPaymentResult(3,4)"), calls);
	}
}
