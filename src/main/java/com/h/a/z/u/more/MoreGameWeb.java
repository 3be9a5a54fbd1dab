package com.h.a.z.u.more;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import com.h.a.z.u.u.CommonUtil;

import unnamed.ReloadUrlRunnable;

/**
 * The more-games page in a full-screen web view; its clients are MoreGameWebClient and
 * MoreGameChromeClient.
 */
public class MoreGameWeb extends Dialog {
	public final WebView webView;
	private final String url;

	public MoreGameWeb(Activity activity, String url) {
		super(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
		this.url = url;
		webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MoreGameWebClient(this));
		webView.setWebChromeClient(new MoreGameChromeClient(this));
		setContentView(webView);
	}

	@Override
	public void show() {
		super.show();
		// The URL loads only after the dialog is shown, posted to the view's queue so it runs
		// after show returns.
		webView.post(new ReloadUrlRunnable(this, url));
	}

	/**
	 * Only stops loading on the UI thread; unlike onTimeout, it leaves the dialog open.
	 */
	public static void handleTimeout(MoreGameWeb web) { web.webView.post(web.webView::stopLoading); }

	/** Closes the page, with a toast, when it did not load in time. */
	public void onTimeout() {
		// dismiss is posted to the view, so onTimeout may be called off the UI thread; CommonUtil
		// posts the toast itself.
		webView.post(this::dismiss);
		CommonUtil.Toast("Loading timed out, please try again later.");
	}
}
