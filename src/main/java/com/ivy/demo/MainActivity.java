/*
 * Every direct child of the buttons group shares one click handler, which maps the child's id to a
 * Facade or IvyCloud call. Each call gets a listener built on this activity. onCreate starts
 * Facade and sets the payment callback, and onResume checks free coins on every return to the
 * foreground.
 */
package com.ivy.demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.ad.IAd;

import unnamed.AchievementToastListener;
import unnamed.AdToastListener;
import unnamed.CallbackToastListener;
import unnamed.CompleteNotifListener;
import unnamed.FeedBackDataListener;
import unnamed.FreeCoinsPositiveToastListener;
import unnamed.FreeCoinsToastListener;
import unnamed.LeaderBoardsCountListener;
import unnamed.LeaderBoardsDataListener;
import unnamed.MSecTimeDataListener;
import unnamed.MillisecondDataListener;
import unnamed.NicknameSubmitListener;
import unnamed.NoticeDataListener;
import unnamed.PaymentResultToastListener;
import unnamed.SalesDataListener;
import unnamed.SignInDataListener;
import unnamed.SubmitResultToastListener;
import unnamed.VerifyCodeListener;

/**
 * The demo: one button per SDK call, each result shown as a toast.
 */
public class MainActivity extends Activity implements View.OnClickListener {
	/**
	 * Both singletons are taken when the activity is constructed, before onCreate runs.
	 */
	private final Facade facade = Facade.Instance();
	private final IvyCloud cloud = IvyCloud.Instance();

	/**
	 * Static accessor to this activity's Facade.
	 */
	public static Facade getFacade(MainActivity activity) { return activity.facade; }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must hold a ViewGroup with id buttons, or the cast below throws.
		setContentView(R.layout.activity_main);
		ViewGroup buttons = (ViewGroup) findViewById(R.id.buttons);
		// Only direct children get the handler; a button inside a nested group would not respond.
		for (int i = 0; i < buttons.getChildCount(); i++)
			buttons.getChildAt(i).setOnClickListener(this);
		// Runs after the buttons are wired. Clicks are only delivered once onCreate has returned,
		// so no button call reaches Facade before this.
		facade.onCreate(this, new CallbackToastListener(this), new CompleteNotifListener(this), true);
		facade.setPaymentCallback(new PaymentResultToastListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also runs right after onCreate on first start, with a different listener from the
		// button's.
		facade.checkFreeCoins(new FreeCoinsPositiveToastListener(this));
	}

	@Override
	public void onClick(View v) {
		// An id with no branch does nothing. btn_msec_time and btn_millisecond make the same
		// requestMSecTime call with different listeners.
		int id = v.getId();
		if (id == R.id.btn_show_ad)
			facade.showAd(IAd.AD_MODE.INTERSTITIAL, IAd.AD_POS.CENTER, new AdToastListener(this));
		else if (id == R.id.btn_free_coins)
			facade.checkFreeCoins(new FreeCoinsToastListener(this));
		else if (id == R.id.btn_achievements)
			facade.loadAchievements(new AchievementToastListener(this));
		else if (id == R.id.btn_sign_in)
			cloud.signInCloud("", new SignInDataListener(this));
		else if (id == R.id.btn_leaderboard)
			cloud.requestLeaderBoardsData("weekly", 0, 9, new LeaderBoardsDataListener(this));
		else if (id == R.id.btn_leaderboard_count)
			cloud.requestLeaderBoardsCount("weekly", new LeaderBoardsCountListener(this));
		else if (id == R.id.btn_submit_score)
			cloud.submitScore("weekly", 100, "", new SubmitResultToastListener(this));
		else if (id == R.id.btn_nickname)
			cloud.submitName("Player", new NicknameSubmitListener(this));
		else if (id == R.id.btn_msec_time)
			cloud.requestMSecTime(new MSecTimeDataListener(this));
		else if (id == R.id.btn_millisecond)
			cloud.requestMSecTime(new MillisecondDataListener(this));
		else if (id == R.id.btn_verify_code)
			cloud.verifyCode("123456", new VerifyCodeListener(this));
		else if (id == R.id.btn_notice)
			cloud.requestNotice(new NoticeDataListener(this));
		else if (id == R.id.btn_sales)
			cloud.requestSales(1, IMyCloud.LANG_CODE.EN, false, new SalesDataListener(this));
		else if (id == R.id.btn_feedback)
			cloud.feedbackCloud(IMyCloud.CONTACT_TYPE.EMAIL, "player@example.com", "Nice game!", new FeedBackDataListener(this));
		else if (id == R.id.btn_pay)
			facade.doBilling(1);
	}
}
