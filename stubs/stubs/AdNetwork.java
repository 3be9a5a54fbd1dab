/*
 * Stand-in for the ad network: a banner is a plain "AD" label over the activity, an interstitial
 * or video a plain dialog whose button closes it. A click on an ad earns 10 free coins on its
 * offer wall. It reports each event to the listener.
 */
package stubs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.ad.IAdListener;
import com.h.a.z.u.free.IFreeResultListener;

public class AdNetwork implements IAd {
	static final int COINS_PER_CLICK = 10;
	private int coins;

	@Override
	public void show(Activity activity, AD_MODE mode, AD_POS pos, final IAdListener listener) {
		if (activity == null || activity.isFinishing()) {
			listener.onAdFailed(mode, pos);
			return;
		}
		TextView ad = new TextView(activity);
		ad.setText("AD");
		ad.setTag("ad");
		ad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				coins += COINS_PER_CLICK;
				listener.onAdClick();
			}
		});
		if (mode == AD_MODE.BANNER) {
			int gravity = pos == AD_POS.TOP ? Gravity.TOP : pos == AD_POS.BOTTOM ? Gravity.BOTTOM : Gravity.CENTER;
			activity.addContentView(ad, new FrameLayout.LayoutParams(-2, -2, gravity | Gravity.CENTER_HORIZONTAL));
			listener.onAdShow();
			return;
		}
		new AlertDialog.Builder(activity).setView(ad).setPositiveButton("Close", null)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						listener.onAdHide();
					}
				}).show();
		listener.onAdShow();
	}

	@Override
	public void checkFreeCoins(IFreeResultListener listener) {
		int earned = coins;
		coins = 0;
		listener.onResult(earned);
	}
}
