package com.h.a.z.u.more;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.LoadTimeoutThread;

/**
 * MoreGameWeb's page client: a started page arms the load timeout, a finished one disarms it.
 */
public class MoreGameWebClient extends WebViewClient {
	public final MoreGameWeb web;
	/**
	 * volatile so a thread other than the UI thread sees the latest value.
	 */
	public volatile boolean isTimeOut;

	public MoreGameWebClient(MoreGameWeb web) {
		this.web = web;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Every page start, redirects included, sets the flag and starts another timeout thread;
		// only onPageFinished clears it.
		isTimeOut = true;
		new LoadTimeoutThread(this).start();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		isTimeOut = false;
	}
}
