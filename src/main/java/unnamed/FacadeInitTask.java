/*
 * Runnable that starts the shared Facade with the activity and listeners that forward activity
 * callbacks and init completion to Unity. It registers a payment listener only when
 * PluginConfig.HAS_PAYMENT is set.
 */
package unnamed;

import android.app.Activity;

import com.h.a.z.u.Facade;
import com.h.a.z.u.df.PluginConfig;

public final class FacadeInitTask implements Runnable {
	final Activity activity;

	public FacadeInitTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final Facade facade = Facade.Instance();

		facade.onCreate(activity, new ActivityCallbackListener(this), new SdkInitCompleteListener(this), true);

		if (PluginConfig.HAS_PAYMENT)
			facade.setPaymentCallback(new PaymentResultListener(this));
	}
}
