/*
 * A runnable walkthrough that calls Facade4Unity as a game script would and prints each call
 * alongside the messages that reach UnityPlayer. It makes no assertions, so it fails only if
 * something throws. It ends by tapping the sales popup, reading XData, and cancelling the exit
 * prompt that Quit opens.
 */
package com.h.a.z.u;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.GameServer;

/** Unity's start: calls Facade4Unity as a Unity script does; the stand-in prints what reaches UnitySendMessage. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	@Test
	public void unityScript() throws Exception {
		GameServer.start();
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		call("Init()", Facade4Unity::Init);
		call("ShowAd(0,2)", () -> Facade4Unity.ShowAd(0, 2));
		call("ShowInterstitial()", Facade4Unity::ShowInterstitial);
		call("GetFreeGold()", Facade4Unity::GetFreeGold);
		call("LoadAchievements()", Facade4Unity::LoadAchievements);
		call("Pay(1)", () -> Facade4Unity.Pay(1));
		call("SubmitName(Neo)", () -> Facade4Unity.SubmitName("Neo"));
		call("GetName()", Facade4Unity::GetName);
		call("SubmitScore(weekly,300,)", () -> Facade4Unity.SubmitScore("weekly", 300, ""));
		call("GetLeaderBoards(weekly,0,9)", () -> Facade4Unity.GetLeaderBoards("weekly", 0, 9));
		call("GetExtra(1)", () -> Facade4Unity.GetExtra(1));
		call("GetExtra(1,level_cap)", () -> Facade4Unity.GetExtra(1, "level_cap"));
		call("GetMSecTime()", Facade4Unity::GetMSecTime);
		call("VerifyCode(123456)", () -> Facade4Unity.VerifyCode("123456"));
		call("GetNotice()", Facade4Unity::GetNotice);
		call("GetSales(2,false)", () -> Facade4Unity.GetSales(2, false));
		// waitFor gives up silently after about 3 s. If no layout appeared, the tap below throws
		// instead.
		waitFor(() -> IvyCloud.getSalesLayout(IvyCloud.Instance()) != null);
		System.out.println("  the player taps the sales popup");
		IvyCloud.getSalesLayout(IvyCloud.Instance()).findViewWithTag("imgview").performClick();
		System.out.println("> GetXData() = \"" + Facade4Unity.GetXData() + "\"");
		call("Quit()", Facade4Unity::Quit);
		// The latest dialog is the exit prompt. Its negative button only closes it, so the exit
		// callback never runs.
		AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
		System.out.println("  carrier exit prompt shown; the player cancels");
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
	}

	/** Makes one call, then waits (bounded) for what it sends to Unity. */
	private static void call(String name, Runnable script) throws InterruptedException {
		System.out.println("> Facade4Unity." + name);
		// The message count is taken before the call, so any message the call sends counts.
		int sent = UnityPlayer.messages.size();
		script.run();
		// A call that sends nothing just waits out the bound and the walkthrough continues.
		waitFor(() -> UnityPlayer.messages.size() > sent);
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Each round sleeps 100 ms of real time for the HTTP worker and advances the main looper
		// clock by the same 100 ms.
		for (int i = 0; i < 30 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}
}
