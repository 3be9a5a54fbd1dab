package com.h.a.z.u.more;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.LoadTimeoutThread;

/**
 * MoreGameWeb's page client: a started page arms the load timeout, a finished one disarms it.
 */
public class MoreGameWeb$1 extends WebViewClient {
	public final MoreGameWeb this$0;
	public volatile boolean isTimeOut;

	public MoreGameWeb$1(MoreGameWeb web) {
		this.this$0 = web;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		isTimeOut = true;
		new LoadTimeoutThread(this).start();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		isTimeOut = false;
	}
}
