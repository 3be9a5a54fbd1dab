/*
 * Taps the demo's verify-code button and checks that the toast shows the server's answer. That
 * answer is TRUE only while 123456 is listed under "codes" in the local server's data file.
 */
package com.ivy.demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.GameServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void verifyCodeButtonToastsServerAnswer() throws Exception {
		GameServer.start();
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Two seconds of looper time let the activity's start-up work finish before the tap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		String answer = "Verify Code: 123456 = TRUE";
		a.findViewById(R.id.btn_verify_code).performClick();
		// Polls up to 50 times, 100 ms apart, for the answer, which arrives asynchronously. The
		// assertion after the loop reports the last toast if it never came.
		for (int i = 0; i < 50 && !answer.equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(answer, ShadowToast.getTextOfLatestToast());
	}
}
