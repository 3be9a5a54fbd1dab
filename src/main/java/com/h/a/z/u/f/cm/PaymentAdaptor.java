/*
 * Each purchase is reported to the inherited resultListener with the item id and payload. It fails
 * at once when the id has no product, and otherwise reports whatever CarrierBilling returns. Exit
 * goes through CarrierBilling with an AdaptorDestroyCallback, and onDestroy posts a
 * KillProcessRunner.
 */
package com.h.a.z.u.f.cm;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.game.sdk.cloud.core.payment.AbsPaymentAdaptor;
import com.h.a.z.u.df.PluginConfig;

import org.json.JSONObject;

import stubs.CarrierBilling;
import unnamed.AdaptorDestroyCallback;
import unnamed.KillProcessRunner;

/**
 * Pays through the carrier's billing with the product's carrier code; the carrier's exit prompt
 * ends the game.
 */
public class PaymentAdaptor extends AbsPaymentAdaptor {
	private final Activity activity;

	public PaymentAdaptor(Activity activity) {
		this.activity = activity;
	}

	public static Context getContext(PaymentAdaptor adaptor) { return adaptor.activity; }

	@Override
	public String getType() {
		return "cm";
	}

	@Override
	public void doBilling(final int id, int count, final String payload) {
		// Products are keyed by the id as text, so id 1 looks up "1"; a product without "code"
		// sends an empty code.
		JSONObject product = PluginConfig.PRODUCTS.optJSONObject(id + "");
		if (product == null) {
			resultListener.onFailure(id, payload);
			return;
		}
		CarrierBilling.pay(activity, product.optString("code"), count, new CarrierBilling.PayListener() {
			@Override
			public void onResult(boolean paid) {
				if (paid)
					resultListener.onSuccess(id, payload);
				else
					resultListener.onFailure(id, payload);
			}
		});
	}

	@Override
	public void onQuit() {
		CarrierBilling.exit(activity, new AdaptorDestroyCallback(this));
	}

	@Override
	public void onDestroy() {
		// Posted to the main looper, so it runs on the UI thread whatever thread calls onDestroy.
		new Handler(Looper.getMainLooper()).post(new KillProcessRunner(this));
	}
}
