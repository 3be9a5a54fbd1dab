/*
 * Keeps the current Activity in a static field and routes game calls to an ad network, a payment
 * adaptor and a games service, all created in init. onCreate stores the activity, lets IvyCloud
 * load the config and starts a timer built with PluginConfig.INIT_DELAY. init, reached through
 * initAfterDelay, builds the services, sets inited under the instance lock and then runs every
 * listener that addInitListener queued. Billing asked for before init is queued the same way. The
 * games-service calls, quit, share and moreGame are posted to the activity's UI thread as
 * runnables.
 */
package com.h.a.z.u;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.CountDownTimer;
import android.view.View;

import com.game.sdk.cloud.core.payment.AbsPaymentAdaptor;
import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.ad.IAdListener;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.f.IPaymentResult;
import com.h.a.z.u.f.cm.PaymentAdaptor;
import com.h.a.z.u.free.IFreeResultListener;
import com.h.a.z.u.more.MoreGameWeb;
import com.h.a.z.u.ss.KeepAliveService;
import com.h.a.z.u.u.HttpHelper;
import com.h.a.z.u.u.PluginUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubs.AdNetwork;
import stubs.Analytics;
import stubs.GamesService;
import unnamed.BillingRunnable;
import unnamed.BillingTask;
import unnamed.DelayedCallbackTimer;
import unnamed.ExitPrompt;
import unnamed.FacadeDestroyTask;
import unnamed.IncrementAchievementRunnable;
import unnamed.LoadAchievementsRunnable;
import unnamed.LoadFromCloudRunnable;
import unnamed.PidServiceCallback;
import unnamed.ProvinceReceiveListener;
import unnamed.QuitDialogTask;
import unnamed.RevealAchievementRunnable;
import unnamed.SaveToCloudRunnable;
import unnamed.ShareRunnable;
import unnamed.ShowAchievementsRunnable;
import unnamed.ShowAllLeaderBoardsRunnable;
import unnamed.ShowLeaderBoardsRunnable;
import unnamed.SignInRunnable;
import unnamed.SignOutRunnable;
import unnamed.SubmitScoreRunnable;
import unnamed.UnlockAchievementRunnable;

/**
 * The SDK's entry: initialisation, ads, billing, games service, quit, share and notifications.
 */
public class Facade {
	/** The launching intent's extra: the key of the SDK notification that opened the app. */
	public static final String EXTRA_NOTIF_KEY = "ivy_notif_key";

	public interface ICallbackListener {
		void callback(String msg);
	}

	public interface ICompleteListener {
		void success();
	}

	private static Facade instance;
	/**
	 * Static, so getActivity and getContext work without the instance; every runOnUiThread call
	 * here dereferences it, so setActivity or onCreate must come first.
	 */
	private static Activity activity;

	private CountDownTimer countDownTimer;
	/**
	 * Guarded by the instance lock together with initListeners, so a listener is either queued
	 * before init drains the list or run directly afterwards, never both and never skipped.
	 */
	private boolean inited;
	private final List<ICompleteListener> initListeners = new ArrayList<ICompleteListener>();
	private ICloudService cloudService;
	private IAd ad;
	private AbsPaymentAdaptor paymentAdaptor;
	private String xData;
	private Bitmap shareBitmap;

	/**
	 * Created lazily under the class lock, so threads making the first call at the same time all
	 * get one instance.
	 */
	public static synchronized Facade Instance() {
		if (instance == null)
			instance = new Facade();
		return instance;
	}

	public static Activity getActivity() {
		return activity;
	}

	public static Context getContext() {
		// An application context, so holding it does not keep the activity alive; it is null
		// before setActivity.
		return activity == null ? null : activity.getApplicationContext();
	}

	public static void setActivity(Activity a) {
		activity = a;
	}

	/** The device language, e.g. "zh" or "en". */
	public static String getLangCode() {
		// Only the language subtag of the default locale, with no country, e.g. "zh" for a zh_CN
		// locale; GetSales tests it for the "zh" prefix.
		return Locale.getDefault().getLanguage();
	}

	/**
	 * Static and uses the activity it is given, unlike quit, which uses the stored activity and
	 * the Facade instance.
	 */
	public static void showQuitDlg(Activity a, ICallbackListener listener) {
		a.runOnUiThread(new ExitPrompt(a, listener));
	}

	/**
	 * These static accessors take the Facade explicitly and expose its private fields to code
	 * outside the class.
	 */
	public static void setCountDownTimer(Facade facade, CountDownTimer timer) { facade.countDownTimer = timer; }

	public static ICloudService getCloudService(Facade facade) { return facade.cloudService; }

	public static AbsPaymentAdaptor getPaymentAdaptor(Facade facade) { return facade.paymentAdaptor; }

	/**
	 * Returns the same payment adaptor as getPaymentAdaptor.
	 */
	public static AbsPaymentAdaptor getDelegate(Facade facade) { return facade.paymentAdaptor; }

	public static Bitmap getShareBitmap(Facade facade) { return facade.shareBitmap; }

	/**
	 * Keeps the activity and loads the config, then initialises once the config's delay has passed.
	 */
	public void onCreate(Activity a, ICallbackListener callback, ICompleteListener complete, boolean flag) {
		setActivity(a);
		// IvyCloud.init keeps the application context and calls PluginConfig.load before this
		// method reads anything from PluginConfig.
		IvyCloud.Instance().init(a);
		// start() returns the timer itself, as CountDownTimer.start does, so the running timer is
		// what gets stored.
		setCountDownTimer(this, new DelayedCallbackTimer(this, PluginConfig.INIT_DELAY, PluginConfig.INIT_DELAY, a,
				callback, complete, flag).start());
	}

	/**
	 * The static route into the private init for code outside this class; it runs init on the
	 * given instance.
	 */
	public static void initAfterDelay(Facade facade, Activity a, ICallbackListener callback, ICompleteListener complete,
			boolean flag) {
		facade.init(a, callback, complete, flag);
	}

	private void init(Activity a, ICallbackListener callback, ICompleteListener complete, boolean flag) {
		// The services exist only from here on, so ad and paymentAdaptor are null until init runs,
		// and showAd and checkFreeCoins do nothing while ad is null.
		cloudService = new GamesService(a);
		ad = new AdNetwork();
		// With HAS_PAYMENT false the adaptor stays null, and doBilling after init only logs the
		// request and drops it.
		paymentAdaptor = PluginConfig.HAS_PAYMENT ? new PaymentAdaptor(a) : null;
		// xData stays null when the launching intent has no notification key or there is no
		// intent.
		xData = a.getIntent() == null ? null : a.getIntent().getStringExtra(EXTRA_NOTIF_KEY);
		// flag gates the push request and the geo-IP request; with flag false neither request is
		// made here.
		if (flag) {
			new PushController(a, new PidServiceCallback(a)).request();
			HttpHelper.makeRequest(false, PluginConfig.GEOIP_URL, new ProvinceReceiveListener());
		}
		List<ICompleteListener> queued;
		// inited is set and the queue copied and cleared in one locked step, and the listeners run
		// after the lock is released. From now on addInitListener runs each listener directly.
		synchronized (this) {
			inited = true;
			queued = new ArrayList<ICompleteListener>(initListeners);
			initListeners.clear();
		}
		// The order is the callback (only when a notification key came in), then complete, then
		// the queued listeners in the order they were added.
		if (callback != null && xData != null)
			callback.callback(xData);
		if (complete != null)
			complete.success();
		for (ICompleteListener l : queued)
			l.success();
	}

	public synchronized boolean isInited() {
		// Synchronized so it reads inited under the same lock that init sets it in.
		return inited;
	}

	/**
	 * Runs the listener once initialisation has ended, at once when it has.
	 */
	public void addInitListener(ICompleteListener listener) {
		// The check and the enqueue share one lock, so init cannot drain the list between them;
		// the listener is never run while the lock is held.
		synchronized (this) {
			if (!inited) {
				initListeners.add(listener);
				return;
			}
		}
		// Reached once init has finished, and the listener then runs on the caller's thread.
		listener.success();
	}

	/** The key of the SDK notification that opened the app, or null. */
	public String getXData() {
		return xData;
	}

	public void setPaymentCallback(IPaymentResult callback) {
		AbsPaymentAdaptor.setPaymentCallback(callback);
	}

	/** Gets the result of the next purchase only, before the payment callback. */
	public void setTempPaymentCallback(IPaymentResult callback) {
		AbsPaymentAdaptor.setTempPaymentCallback(callback);
	}

	public void doBilling(int id) {
		doBilling(id, 1, "");
	}

	public void doBilling(int id, int count, String payload) {
		// Before init the request is queued as a BillingTask listener with the same id, count and
		// payload; doBilling(id) passes count 1 and an empty payload.
		if (!isInited()) {
			addInitListener(new BillingTask(this, id, count, payload));
		} else if (paymentAdaptor == null) {
			PluginUtils.println("no payment, doBilling " + id + " ignored");
		} else {
			// Runs on the UI thread through the stored activity, so doBilling returns before
			// billing starts.
			activity.runOnUiThread(new BillingRunnable(this, id, count, payload));
		}
	}

	/** The config's products keyed by id: price, title, carrier code, repeat. */
	public JSONObject paymentInfo() {
		// Returns PluginConfig's PRODUCTS object itself, so a change one caller makes is seen by
		// every later caller.
		return PluginConfig.PRODUCTS;
	}

	public void trackEvent(String event, String label, long value) {
		// Goes straight to Analytics on the caller's thread, and works before init as well.
		Analytics.onEvent(event, label, value);
	}

	public void showAd(IAd.AD_MODE mode, IAd.AD_POS pos, IAdListener listener) {
		// Before init ad is null, so the request and its listener are dropped.
		if (ad != null)
			ad.show(activity, mode, pos, listener);
	}

	/** Hands the listener the free coins the offer wall has earned. */
	public void checkFreeCoins(IFreeResultListener listener) {
		if (ad != null)
			ad.checkFreeCoins(listener);
	}

	public void signIn() {
		// Each games-service call below is wrapped in a runnable and posted to the UI thread, so
		// it returns before the call is made.
		activity.runOnUiThread(new SignInRunnable(this));
	}

	public void signOut() {
		activity.runOnUiThread(new SignOutRunnable(this));
	}

	public void showAchievements() {
		activity.runOnUiThread(new ShowAchievementsRunnable(this));
	}

	public void showAllLeaderBoards() {
		activity.runOnUiThread(new ShowAllLeaderBoardsRunnable(this));
	}

	public void showLeaderBoards(String id) {
		activity.runOnUiThread(new ShowLeaderBoardsRunnable(this, id));
	}

	public void submitScore(String id, long score) {
		activity.runOnUiThread(new SubmitScoreRunnable(this, id, score));
	}

	public void unlockAchievement(String id) {
		activity.runOnUiThread(new UnlockAchievementRunnable(this, id));
	}

	public void incrementAchievement(String id, int steps) {
		activity.runOnUiThread(new IncrementAchievementRunnable(this, id, steps));
	}

	public void revealAchievement(String id) {
		activity.runOnUiThread(new RevealAchievementRunnable(this, id));
	}

	public void loadAchievements(ICloudService.OnAchievementsLoadedListener listener) {
		activity.runOnUiThread(new LoadAchievementsRunnable(this, listener));
	}

	public void saveToCloud(int slot, String data) {
		activity.runOnUiThread(new SaveToCloudRunnable(this, slot, data));
	}

	public void loadFromCloud(int slot) {
		activity.runOnUiThread(new LoadFromCloudRunnable(this, slot));
	}

	public void quit(ICallbackListener listener) {
		activity.runOnUiThread(new QuitDialogTask(this, listener));
	}

	public void onDestroy() {
		// Runs the destroy task at once on the caller's thread rather than posting it to the UI
		// thread.
		new FacadeDestroyTask(this).run();
	}

	/**
	 * Shares the text, with a capture of the activity's window when withImage.
	 */
	public void share(boolean withImage, String title, String text) {
		if (withImage) {
			View v = activity.getWindow().getDecorView();
			// Math.max(1, …) covers a view not yet laid out, because createBitmap throws for a
			// width or height of 0; a 0×1920 view gives a 1×1920 bitmap.
			shareBitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
			// The capture is drawn on the calling thread before ShareRunnable is posted, and it
			// stays in shareBitmap, where getShareBitmap exposes it.
			v.draw(new Canvas(shareBitmap));
		}
		activity.runOnUiThread(new ShareRunnable(this, withImage, title, text));
	}

	/**
	 * Posts the notification after delay ms, then every repeat ms when repeat is above 0.
	 */
	public void scheduleNotifDelay(String key, long delay, long repeat, String title, String content, String ticker) {
		Intent intent = new Intent(getContext(), KeepAliveService.class).putExtra(KeepAliveService.KEY, key)
				.putExtra(KeepAliveService.TITLE, title).putExtra(KeepAliveService.CONTENT, content)
				.putExtra(KeepAliveService.TICKER, ticker);
		AlarmManager am = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
		PendingIntent pi = notifIntent(key, intent);
		// RTC_WAKEUP uses wall-clock time and wakes the device. For example, delay 60000 with
		// repeat 0 fires once a minute from now, and repeat 86400000 then fires again every day.
		if (repeat > 0)
			am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, repeat, pi);
		else
			am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pi);
	}

	public void cancelSchedule(String key) {
		((AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE))
				.cancel(notifIntent(key, new Intent(getContext(), KeepAliveService.class)));
	}

	private PendingIntent notifIntent(String key, Intent intent) {
		// The request code is key.hashCode(), so the same key in scheduleNotifDelay and
		// cancelSchedule gives matching PendingIntents. Matching uses Intent.filterEquals, which
		// ignores extras, so cancelSchedule's plain intent still matches. FLAG_UPDATE_CURRENT
		// replaces the extras of an existing alarm for that key.
		return PendingIntent.getService(getContext(), key.hashCode(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/** Shows the more-games page. */
	public void moreGame() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new MoreGameWeb(activity, PluginConfig.MORE_GAME_URL).show();
			}
		});
	}
}
