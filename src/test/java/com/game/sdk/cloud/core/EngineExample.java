/*
 * Starts the GameServer stub and initialises JNIApi with a plain Robolectric activity. It then
 * makes a series of JNIApi calls, printing each call's name and waiting until the NativeEngine
 * stub records a callback before making the next one.
 */
package com.game.sdk.cloud.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubs.GameServer;
import stubs.NativeEngine;

/** The native engine's start: calls JNIApi's entry points; the stand-in prints what reaches the natives. */
@RunWith(RobolectricTestRunner.class)
public class EngineExample {
	@Test
	public void engineCalls() throws Exception {
		GameServer.start();
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		System.out.println("> JNIApi.init(activity)");
		JNIApi.init(game);
		// Two seconds of virtual looper time lets any init work posted with a delay run before the
		// first call.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		call("submitName(Neo)", () -> JNIApi.submitName("Neo"));
		call("submitScore(weekly,300,)", () -> JNIApi.submitScore("weekly", 300, ""));
		call("verifyCode(123456)", () -> JNIApi.verifyCode("123456"));
		call("verifyCode(000000)", () -> JNIApi.verifyCode("000000"));
		call("checkNewMail()", JNIApi::checkNewMail);
		call("verifyMail(1)", () -> JNIApi.verifyMail(1));
		call("pay(1)", () -> JNIApi.pay(1));
	}

	/** Makes one call, then waits (bounded) for the native callback it brings. */
	private static void call(String name, Runnable engine) throws InterruptedException {
		System.out.println("> JNIApi." + name);
		// This is the baseline count: the wait below ends as soon as NativeEngine.calls grows past
		// it, or after 30 rounds of 100 ms (about three seconds), so a call that brings no
		// callback still moves on.
		int done = NativeEngine.calls.size();
		engine.run();
		for (int i = 0; i < 30 && NativeEngine.calls.size() == done; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
