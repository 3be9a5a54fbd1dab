/*
 * Exercises Facade and Facade4Unity inside the demo MainActivity: ads, free coins earned by ad
 * clicks, billing callbacks, games-service calls and analytics. Shared helpers start the activity
 * against a running GameServer, read toasts after idling the looper, and click through ad dialogs.
 * Results are checked against UnityPlayer messages, toasts, and the Analytics, CarrierBilling and
 * GamesService stubs.
 */
package com.h.a.z.u;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.f.IPaymentResult;
import com.ivy.demo.MainActivity;
import com.ivy.demo.R;
import com.unity3d.player.UnityPlayer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.Analytics;
import stubs.CarrierBilling;
import stubs.GameServer;
import stubs.GamesService;

@RunWith(RobolectricTestRunner.class)
public class FacadeTest {
	/**
	 * Sets up MainActivity with the server running and gives it two seconds of virtual time. It
	 * then makes the activity UnityPlayer's current activity and clears earlier messages so each
	 * test sees only its own.
	 */
	static ActivityController<MainActivity> start() {
		GameServer.start();
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		UnityPlayer.currentActivity = c.get();
		UnityPlayer.messages.clear();
		return c;
	}

	/**
	 * Idles first so that a toast posted by the last action has been shown before the latest
	 * toast's text is read.
	 */
	static String toast() {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Clicks the view tagged ad inside the latest AlertDialog, then the positive button, and
	 * idles; the ad tests expect this to produce a click event and then a hide event.
	 */
	static void clickAd() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getWindow().getDecorView().findViewWithTag("ad").performClick();
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void adEventsReachUnityInOrder() {
		Activity a = start().get();
		Facade4Unity.ShowAd(1, 1);
		clickAd();
		Facade4Unity.ShowInterstitial();
		clickAd();
		a.finish(); // no ad over a finishing activity
		Facade4Unity.ShowAd(0, 2);
		// Banner events carry their two arguments joined by a colon (for example 1:1),
		// interstitial events carry none, and the ad requested over a finishing activity gives
		// only AdOnFailed.
		assertEquals(Arrays.asList("IvySDK.AdOnShow(1:1)", "IvySDK.AdOnClick(1:1)", "IvySDK.AdOnHide(1:1)",
				"IvySDK.OnInterstitialShow()", "IvySDK.OnInterstitialClick()", "IvySDK.OnInterstitialHide()",
				"IvySDK.AdOnFailed(0:2)"), UnityPlayer.messages);
	}

	@Test
	public void freeCoinsEarnedByAdClicks() {
		ActivityController<MainActivity> c = start();
		MainActivity a = c.get();
		a.findViewById(R.id.btn_show_ad).performClick();
		clickAd();
		assertEquals("On Ad closed!", toast());
		// Pausing and resuming shows the coins earned by the closed ad, 10 here. The second pause
		// and resume adds no toast, as the unchanged count proves.
		c.pause().resume();
		assertEquals("Get Free Coins : 10", toast());
		int n = ShadowToast.shownToastCount();
		c.pause().resume();
		toast();
		assertEquals(n, ShadowToast.shownToastCount());
		a.findViewById(R.id.btn_show_ad).performClick();
		clickAd();
		Facade4Unity.GetFreeGold();
		a.findViewById(R.id.btn_free_coins).performClick();
		assertEquals("You have got 0 free coins.", toast());
		assertEquals("[IvySDK.GetFreeGoldSuccess(10)]", UnityPlayer.messages.toString());
	}

	/**
	 * Builds an IPaymentResult as a dynamic proxy that records each call as name, method, first
	 * argument and the first element of the second argument, with nothing between the last two;
	 * for example, a success for bill 2 with extra p reads main onSuccess 2p.
	 */
	static IPaymentResult recorder(String name, List<String> got) {
		return (IPaymentResult) Proxy.newProxyInstance(IPaymentResult.class.getClassLoader(),
				new Class[] {IPaymentResult.class},
				(p, m, args) -> got.add(name + " " + m.getName() + " " + args[0] + ((Object[]) args[1])[0]));
	}

	@Test
	public void billingResultsGoToTemporaryThenMainCallback() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		Facade f = new Facade();
		f.onCreate(a, null, null, false);
		List<String> got = new ArrayList<>();
		f.setPaymentCallback(recorder("main", got));
		f.setTempPaymentCallback(recorder("temp", got));
		Analytics.events.clear();
		// Bill 1 reports nothing before the looper runs. Its failure arrives during the idle
		// below, first at the temporary callback and then at the main one.
		f.doBilling(1);
		assertTrue(got.isEmpty());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// The paid flag is static stub state, so the finally resets it to false even if a billing
		// call throws.
		CarrierBilling.setPaid(true);
		try {
			f.doBilling(2, 3, "p");
			f.doBilling(9);
		} finally {
			CarrierBilling.setPaid(false);
		}
		// Bill 2 succeeds with its extra p, bill 9 fails even while paid, and only bill 2 adds a
		// PAY event after its DO_BILLING.
		assertEquals(Arrays.asList("temp onFailure 1", "main onFailure 1", "main onSuccess 2p", "main onFailure 9"), got);
		assertEquals("002x3", CarrierBilling.orders.get(CarrierBilling.orders.size() - 1));
		assertEquals("[DO_BILLING,1,0, DO_BILLING,2,0, PAY,2,0, DO_BILLING,9,0]", Analytics.events.toString());
	}

	@Test
	public void gamesServiceCallsReachTheService() throws Exception {
		ActivityController<MainActivity> c = start();
		Facade f = Facade.Instance();
		GamesService g = (GamesService) Facade.getCloudService(f);
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// System.out is swapped for a buffer so the service's [games] lines can be searched; the
		// finally restores it even if a call fails.
		System.setOut(new PrintStream(b, true));
		try {
			f.signIn();
			assertTrue(g.signedIn);
			f.signOut();
			f.submitScore("weekly", 300);
			f.submitScore("weekly", 200);
			f.unlockAchievement("a");
			f.incrementAchievement("b", 2);
			f.incrementAchievement("b", 3);
			f.revealAchievement("c");
			f.saveToCloud(1, "lvl9");
			f.showLeaderBoards("weekly");
			f.showAllLeaderBoards();
			f.showAchievements();
			f.loadFromCloud(1);
		} finally {
			System.setOut(out);
		}
		assertFalse(g.signedIn);
		for (String l : new String[] {"leaderboard weekly : 300", "leaderboards {weekly=300}", "achievements [a, b, c]", "slot 1 : lvl9"})
			assertTrue(l, b.toString().contains("[games] " + l));
		Facade4Unity.LoadAchievements();
		String json = UnityPlayer.messages.get(0).replaceAll("^IvySDK.OnLoadAchievementsComplete\\((.*)\\)$", "$1");
		JSONArray ach = new JSONArray(json);
		assertEquals(3, ach.length());
		assertTrue(ach.getJSONObject(0).getBoolean("unlocked"));
		// The two increments of b, 2 and then 3, add up to 5 steps.
		assertEquals(5, ach.getJSONObject(1).getInt("steps"));
		c.get().findViewById(R.id.btn_achievements).performClick();
		assertEquals(json, toast());
	}

	@Test
	public void analyticsEvents() {
		Activity a = start().get();
		Facade.Instance().trackEvent("LEVEL_UP", "3", 5);
		// With QUIT stored as false, the dialog's positive button finishes the activity and logs
		// KILL_PROCESS for the package with 0.
		PluginConfig.putDB("QUIT", false);
		Facade.showQuitDlg(a, null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		toast();
		assertTrue(a.isFinishing());
		assertTrue(Analytics.events.containsAll(Arrays.asList("LEVEL_UP,3,5", "KILL_PROCESS,com.ivy.demo,0")));
	}
}
