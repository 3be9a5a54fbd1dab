/*
 * Static entry points for Unity scripts, which reach Android through UnityPlayer.currentActivity
 * or the Facade and IvyCloud singletons. Each call hands its work a fixed listener type that
 * carries the result back, and only GetXData and joinArgs return a value. Init, ShowAd and
 * ShowInterstitial are posted to the UI thread, and the rest run on the caller's thread.
 */
package com.h.a.z.u;

import com.h.a.z.u.ad.IAd;
import com.unity3d.player.UnityPlayer;

import unnamed.AchievementsLoadListener;
import unnamed.FacadeInitTask;
import unnamed.FreeGoldResultListener;
import unnamed.InterstitialAdListener;
import unnamed.IvyExtraAltListener;
import unnamed.IvyExtraDataListener;
import unnamed.IvyLeaderBoardsListener;
import unnamed.IvyMSecTimeListener;
import unnamed.IvyNameListener;
import unnamed.IvyNoticeListener;
import unnamed.IvySalesClickListener;
import unnamed.IvySalesListener;
import unnamed.IvySubmitNameListener;
import unnamed.IvySubmitScoreListener;
import unnamed.IvyVerifiedListener;
import unnamed.QuitCanceledListener;
import unnamed.ShowAdTask;

/**
 * The calls a Unity script makes; their results reach the game through UnityMassager.
 */
public class Facade4Unity {

	public static void Init() {
		UnityPlayer.currentActivity.runOnUiThread(new FacadeInitTask(UnityPlayer.currentActivity));
	}

	public static String GetXData() {
		String xData = Facade.Instance().getXData();
		// Unity gets an empty string instead of null when no notification key came in.
		return xData == null ? "" : xData;
	}

	/**
	 * Joins with commas and no spaces, so null args give an empty string and a null element is
	 * appended as "null"; joinArgs(3, "a", null) gives "3,a,null".
	 */
	public static String joinArgs(Object... args) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; args != null && i < args.length; i++)
			sb.append(i > 0 ? "," : "").append(args[i]);
		return sb.toString();
	}

	public static void ShowAd(int mode, int pos) {
		UnityPlayer.currentActivity.runOnUiThread(new ShowAdTask(mode, pos));
	}

	public static void ShowInterstitial() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Facade.Instance().showAd(IAd.AD_MODE.INTERSTITIAL, IAd.AD_POS.CENTER, new InterstitialAdListener());
			}
		});
	}

	public static void GetFreeGold() {
		Facade.Instance().checkFreeCoins(new FreeGoldResultListener());
	}

	public static void LoadAchievements() {
		Facade.Instance().loadAchievements(new AchievementsLoadListener());
	}

	public static void Quit() {
		Facade.Instance().quit(new QuitCanceledListener());
	}

	/**
	 * Buys one item with an empty payload; before Facade init the purchase is queued instead.
	 */
	public static void Pay(int id) {
		Facade.Instance().doBilling(id);
	}

	/**
	 * start and end pass straight to IvyCloud, which answers from its cached copy of the board for
	 * any range while the board is not marked dirty.
	 */
	public static void GetLeaderBoards(String board, int start, int end) {
		IvyCloud.Instance().requestLeaderBoardsData(board, start, end, new IvyLeaderBoardsListener());
	}

	public static void GetExtra(int type) {
		IvyCloud.Instance().requestExtra(type, new IvyExtraDataListener());
	}

	public static void GetExtra(int type, String key) {
		IvyCloud.Instance().requestExtra(type, key, new IvyExtraAltListener());
	}

	public static void GetMSecTime() {
		IvyCloud.Instance().requestMSecTime(new IvyMSecTimeListener());
	}

	public static void GetName() {
		IvyCloud.Instance().requestName(new IvyNameListener());
	}

	public static void SubmitName(String name) {
		IvyCloud.Instance().submitName(name, new IvySubmitNameListener());
	}

	public static void SubmitScore(String tag, long score, String extra) {
		IvyCloud.Instance().submitScore(tag, score, extra, new IvySubmitScoreListener());
	}

	public static void VerifyCode(String code) {
		IvyCloud.Instance().verifyCode(code, new IvyVerifiedListener());
	}

	public static void GetNotice() {
		IvyCloud.Instance().requestNotice(new IvyNoticeListener());
	}

	public static void GetSales(int productId, boolean forceRefresh) {
		// Set before every request, so each GetSales replaces the earlier click callback.
		IvyCloud.Instance().setSalesCallback(new IvySalesClickListener());
		// Any language starting "zh" asks for ZH; every other one, such as "fr", asks for EN.
		IvyCloud.Instance().requestSales(productId, Facade.getLangCode().startsWith("zh") ? IMyCloud.LANG_CODE.ZH
				: IMyCloud.LANG_CODE.EN, forceRefresh, new IvySalesListener());
	}
}
