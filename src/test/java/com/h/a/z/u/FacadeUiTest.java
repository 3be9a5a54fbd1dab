/*
 * Covers Facade's quit dialog, destroy, share and more-games page, using SdkTestBase's init and
 * idle helpers. Quit and destroy are checked by finding the KillProcessRunner they post to the
 * main looper and removing it before it runs. Share is checked through the chooser intent the
 * application starts, and the page through the WebView shadow of the MoreGameWeb dialog.
 */
package com.h.a.z.u;

import static android.content.DialogInterface.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.webkit.*;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.more.MoreGameWeb;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.*;

import stubs.Analytics;
import unnamed.*;

/** Quit, destroy, share and the more-games page: no server. */
public class FacadeUiTest extends SdkTestBase {
	/** Runs the main looper up to the posted KillProcessRunner and takes it out unrun. */
	static void takeKillProcessRunner() {
		// Scans the looper's queue through its private mMessages and next fields before running
		// any task. If no message holds a KillProcessRunner, it runs one task and scans again, up
		// to 50 rounds, then calls fail().
		for (int i = 0; i < 50; i++, shadowOf(getMainLooper()).runOneTask())
			for (Message m = ReflectionHelpers.getField(getMainLooper().getQueue(), "mMessages"); m != null;
					m = ReflectionHelpers.getField(m, "next"))
				if (m.getCallback() instanceof KillProcessRunner) {
					// Removing the callback from its handler means the runner never runs during
					// the test.
					m.getTarget().removeCallbacks(m.getCallback());
					return;
				}
		fail();
	}

	/**
	 * Calls quit and compares the latest AlertDialog's title, message, positive text and negative
	 * text, joined by | in that order, then returns the dialog so the caller can press a button.
	 */
	static AlertDialog quit(Facade.ICallbackListener l, String texts) {
		Facade.Instance().quit(l);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(texts, shadowOf(d).getTitle() + "|" + shadowOf(d).getMessage() + "|"
				+ d.getButton(BUTTON_POSITIVE).getText() + "|" + d.getButton(BUTTON_NEGATIVE).getText());
		return d;
	}

	@Test
	public void quitWithAdaptorConfirmsCarrierPromptThenEndsGame() {
		init(true);
		AlertDialog d = quit(null, "|Exit the game?|Exit|Cancel");
		idle(0);
		d.getButton(BUTTON_POSITIVE).performClick();
		takeKillProcessRunner();
	}

	@Test
	public void quitWithoutAdaptorShowsExitPromptByLanguage() {
		Activity a = init(false);
		PluginConfig.putDB("QUIT", false);
		List<String> got = new ArrayList<String>();
		String zh = "退出|您确认退出吗?|确定|取消", en = "EXIT|Are you sure to exit?|YES|CANCEL";
		// The prompt's texts follow the default locale: CHINA gives the Chinese set and UK gives
		// the English one.
		Locale.setDefault(Locale.CHINA);
		quit(got::add, zh).getButton(BUTTON_NEGATIVE).performClick();
		Locale.setDefault(Locale.UK);
		quit(got::add, en).getButton(BUTTON_NEGATIVE).performClick();
		quit(new QuitCanceledListener(), en).onBackPressed();
		idle(0);
		// Each of the two cancelled prompts hands the listener an empty string, which gives the
		// two empty entries.
		assertEquals("[, ]", got.toString());
		assertTrue(UnityPlayer.messages.contains("IvySDK.OnQuitCanceled()"));
		Analytics.events.clear();
		quit(got::add, en).getButton(BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(a.isFinishing());
		assertEquals("[KILL_PROCESS,com.ivy.demo,0]", Analytics.events.toString());
		Locale.setDefault(Locale.CHINA);
		// A fresh init under the Chinese locale shows that confirming finishes the activity there
		// too. got still holds only the two cancel entries, so confirming never calls the
		// listener.
		a = init(false);
		quit(got::add, zh).getButton(BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(a.isFinishing());
		assertEquals(2, got.size());
	}

	@Test
	public void destroyClearsActivityAndEndsGameThroughAdaptor() {
		init(true);
		Facade.Instance().onDestroy();
		// onDestroy clears the activity reference and still posts KillProcessRunner.
		assertNull(Facade.getActivity());
		takeKillProcessRunner();
	}

	@Test
	public void shareOpensSendChooserWithTextOrStoredCapture() {
		init(false);
		ShadowContentResolver cr = shadowOf(Facade.getContext().getContentResolver());
		Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		// Registering an output stream for the first image URI captures the JPEG bytes written
		// when a capture is shared.
		cr.registerOutputStream(uri, jpeg);
		Facade.Instance().share(false, "Score", "I got 100");
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION,
				sent("text/plain|Score|I got 100|null").getFlags());
		Facade.Instance().share(true, "Shot", "Look");
		sent("image/jpeg|Shot|Look|" + uri);
		assertEquals("Shot", cr.getInsertStatements().get(0).getContentValues().getAsString("title"));
		assertTrue(jpeg.size() > 0);
	}

	/**
	 * Takes the next activity started on the application, checks that it is a chooser, and
	 * compares the wrapped send intent's type, subject, text and stream joined by |.
	 */
	static Intent sent(String fields) {
		Intent c = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, c.getAction());
		Intent s = c.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(fields, s.getType() + "|" + s.getStringExtra(Intent.EXTRA_SUBJECT) + "|"
				+ s.getStringExtra(Intent.EXTRA_TEXT) + "|" + s.getParcelableExtra(Intent.EXTRA_STREAM));
		return c;
	}

	@Test
	public void moreGamePageConfirmsAlertsAndTimesOutUnlessFinished() throws Exception {
		init(false);
		long timeOut = PluginConfig.LOAD_TIME_OUT;
		// LOAD_TIME_OUT is static, so it is lowered to 300 only for this test and restored in the
		// finally.
		PluginConfig.LOAD_TIME_OUT = 300;
		try {
			Facade.Instance().moreGame();
			idle(0);
			MoreGameWeb web = (MoreGameWeb) ShadowDialog.getLatestDialog();
			ShadowWebView page = shadowOf(web.webView);
			String url = PluginConfig.MORE_GAME_URL;
			assertEquals(url, page.getLastLoadedUrl());
			boolean[] ok = { false };
			// Feeds a JavaScript alert to the chrome client. The JsResult's receiver records
			// whether the alert was confirmed, and the positive button of the dialog it opens
			// confirms it.
			page.getWebChromeClient().onJsAlert(web.webView, url, "Soon", new JsResult(r -> ok[0] = r.getResult()));
			AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Soon", shadowOf(alert).getMessage());
			alert.getButton(BUTTON_POSITIVE).performClick();
			idle(0);
			assertTrue(ok[0]);
			WebViewClient client = page.getWebViewClient();
			client.onPageStarted(web.webView, url, null);
			client.onPageFinished(web.webView, url);
			// Waits up to five seconds for each LoadTimeoutThread; because the page finished, the
			// dialog is expected to stay open.
			for (Thread t : Thread.getAllStackTraces().keySet())
				if (t instanceof LoadTimeoutThread)
					t.join(5000);
			idle(0);
			assertTrue(web.isShowing());
			// A second start with no finish is expected to close the dialog on timeout and show
			// the timed-out toast.
			client.onPageStarted(web.webView, url, null);
			assertTrue(await(() -> !web.isShowing()));
			assertEquals("Loading timed out, please try again later.", ShadowToast.getTextOfLatestToast());
		} finally {
			PluginConfig.LOAD_TIME_OUT = timeOut;
		}
	}
}
