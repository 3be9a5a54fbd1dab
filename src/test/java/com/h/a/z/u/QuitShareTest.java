package com.h.a.z.u;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;

import com.h.a.z.u.df.PluginConfig;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubs.Analytics;
import unnamed.KillProcessRunner;
import unnamed.QuitCanceledListener;

public class QuitShareTest extends SdkTestBase {
	/** Runs the main looper up to the posted KillProcessRunner and takes it out unrun. */
	static void takeKillProcessRunner() {
		for (int i = 0; i < 50; i++) {
			for (Message m = ReflectionHelpers.getField(getMainLooper().getQueue(), "mMessages"); m != null;
					m = ReflectionHelpers.getField(m, "next"))
				if (m.getCallback() instanceof KillProcessRunner) {
					m.getTarget().removeCallbacks(m.getCallback());
					return;
				}
			shadowOf(getMainLooper()).runOneTask();
		}
		fail("KillProcessRunner not posted");
	}

	static AlertDialog quit(Facade.ICallbackListener l, String texts) {
		Facade.Instance().quit(l);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		ShadowAlertDialog s = shadowOf(d);
		assertEquals(texts, s.getTitle() + "|" + s.getMessage() + "|" + d.getButton(BUTTON_POSITIVE).getText()
				+ "|" + d.getButton(BUTTON_NEGATIVE).getText());
		return d;
	}

	@Test
	public void quitWithAdaptorConfirmsCarrierPromptThenEndsGame() {
		init(true);
		AlertDialog d = quit(null, "|Exit the game?|Exit|Cancel");
		shadowOf(getMainLooper()).idle();
		d.getButton(BUTTON_POSITIVE).performClick();
		takeKillProcessRunner();
	}

	@Test
	public void quitWithoutAdaptorShowsExitPromptByLanguage() {
		Activity a = init(false);
		PluginConfig.putDB("QUIT", false);
		List<String> got = new ArrayList<String>();
		Locale.setDefault(Locale.CHINA);
		quit(got::add, "退出|您确认退出吗?|确定|取消").getButton(BUTTON_NEGATIVE).performClick();
		Locale.setDefault(Locale.UK);
		quit(got::add, "EXIT|Are you sure to exit?|YES|CANCEL").getButton(BUTTON_NEGATIVE).performClick();
		quit(new QuitCanceledListener(), "EXIT|Are you sure to exit?|YES|CANCEL").onBackPressed();
		shadowOf(getMainLooper()).idle();
		assertEquals("[, ]", got.toString());
		assertTrue(UnityPlayer.messages.contains("IvySDK.OnQuitCanceled()"));
		Analytics.events.clear();
		quit(got::add, "EXIT|Are you sure to exit?|YES|CANCEL").getButton(BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertTrue(a.isFinishing());
		assertEquals("[KILL_PROCESS,com.ivy.demo,0]", Analytics.events.toString());
		Locale.setDefault(Locale.CHINA);
		a = init(false);
		quit(got::add, "退出|您确认退出吗?|确定|取消").getButton(BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertTrue(a.isFinishing());
		assertEquals(2, got.size());
	}

	@Test
	public void destroyClearsActivityAndEndsGameThroughAdaptor() {
		init(true);
		Facade.Instance().onDestroy();
		assertNull(Facade.getActivity());
		takeKillProcessRunner();
	}

	@Test
	public void shareOpensSendChooserWithTextOrStoredCapture() {
		init(false);
		ShadowContentResolver cr = shadowOf(Facade.getContext().getContentResolver());
		Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		cr.registerOutputStream(uri, jpeg);
		Facade.Instance().share(false, "Score", "I got 100");
		Intent text = sent("text/plain|Score|I got 100|null");
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION, text.getFlags());
		Facade.Instance().share(true, "Shot", "Look");
		sent("image/jpeg|Shot|Look|" + uri);
		assertEquals("Shot", cr.getInsertStatements().get(0).getContentValues().getAsString("title"));
		assertTrue(jpeg.size() > 0);
	}

	static Intent sent(String fields) {
		Intent c = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, c.getAction());
		Intent s = c.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(fields, s.getType() + "|" + s.getStringExtra(Intent.EXTRA_SUBJECT) + "|"
				+ s.getStringExtra(Intent.EXTRA_TEXT) + "|" + s.getParcelableExtra(Intent.EXTRA_STREAM));
		return c;
	}
}
