/*
 * Replaces the WebView's own alert box with an AlertDialog built on the dialog's context.
 */
package com.h.a.z.u.more;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import unnamed.JsConfirmClickListener;

/**
 * MoreGameWeb's chrome client: a JavaScript alert shows a dialog whose button confirms it.
 */
public class MoreGameChromeClient extends WebChromeClient {
	public final MoreGameWeb web;

	public MoreGameChromeClient(MoreGameWeb web) {
		this.web = web;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		// Not cancelable, so the back key cannot close the dialog without settling result.
		new AlertDialog.Builder(web.getContext()).setMessage(message).setCancelable(false)
				.setPositiveButton(android.R.string.ok, new JsConfirmClickListener(this, result)).show();
		// true tells the WebView that this client handles the alert.
		return true;
	}
}
