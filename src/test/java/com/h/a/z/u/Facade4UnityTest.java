/*
 * Checks what Facade4Unity sends to UnityPlayer, whose static messages list records every message.
 * The tests cover init, a notice fetched from the GameServer stub, comma joining of arguments, and
 * the success and failure events of the two submit listeners.
 */
package com.h.a.z.u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubs.GameServer;
import unnamed.IvySubmitNameListener;
import unnamed.IvySubmitScoreListener;

@RunWith(RobolectricTestRunner.class)
public class Facade4UnityTest {
	/**
	 * This aliases UnityPlayer.messages, so clearing it wipes the record shared with every other
	 * test.
	 */
	private static final List<String> sent = UnityPlayer.messages;

	@Test
	public void noticeReachesUnity() throws Exception {
		GameServer.start();
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		sent.clear();
		Facade4Unity.Init();
		// Two seconds of virtual time lets delayed init work run before the init message is
		// checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(sent.contains("IvySDK.SdkInitSuccess()"));
		Facade4Unity.GetNotice();
		String notice = "IvySDK.OnIvyGetNoticeSuccess(Welcome! Double coins this weekend.)";
		// Polls up to 50 times at 100 ms, idling the looper each round, because the notice reply
		// comes back asynchronously.
		for (int i = 0; i < 50 && !sent.contains(notice); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(sent.contains(notice));
	}

	@Test
	public void joinArgsJoinsWithCommas() {
		// Each argument is joined by its string form, so null appears as the text null, and
		// calling with no arguments gives an empty string.
		assertEquals("1,a,null", Facade4Unity.joinArgs(1, "a", null));
		assertEquals("", Facade4Unity.joinArgs());
	}

	@Test
	public void submitResultsMapToSuccessAndFailureEvents() {
		sent.clear();
		new IvySubmitScoreListener().onResult(IMyCloud.SUBMIT_RESULT.SUCCESS);
		new IvySubmitScoreListener().onResult(IMyCloud.SUBMIT_RESULT.FAILURE);
		new IvySubmitNameListener().onResult(IMyCloud.SUBMIT_RESULT.SUCCESS);
		new IvySubmitNameListener().onResult(IMyCloud.SUBMIT_RESULT.FAILURE);
		// The score and name listeners each send a success event carrying 1 and a failure event
		// carrying 0.
		assertEquals(Arrays.asList("IvySDK.OnIvySubmitScoreSuccess(1)", "IvySDK.OnIvySubmitScoreFailure(0)",
				"IvySDK.OnIvySubmitNameSuccess(1)", "IvySDK.OnIvySubmitNameFailure(0)"), sent);
	}
}
