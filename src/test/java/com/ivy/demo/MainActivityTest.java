package com.ivy.demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.GameServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@BeforeClass
	public static void server() {
		GameServer.start();
	}

	@Test
	public void signInButtonToastsUid() throws Exception {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		a.findViewById(R.id.btn_sign_in).performClick();
		for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null || i < 50 && !ShadowToast.getTextOfLatestToast().startsWith("SignIn"); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("SignIn HLCloud success, your UID is : u1", ShadowToast.getTextOfLatestToast());
	}
}
