/*
 * Payment callback for one-time offers. A successful purchase stores and saves a BILLING_SUCCESS_
 * flag keyed by item, which SalesPopupTask checks to skip that offer later. Cancel, failure and
 * timeout do nothing.
 */
package unnamed;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.f.IPaymentResult;

class SalesPaymentResultListener implements IPaymentResult {

	final SalesPopupClickListener popupClick;
	
	SalesPaymentResultListener(SalesPopupClickListener popupClick){
		this.popupClick = popupClick;
	}
	
	@Override
	public void onCancel(int item, Object... params) {
	}

	@Override
	public void onFailure(int item, Object... params) {
	}

	@Override
	public void onSuccess(int item, Object... params) {
		PluginConfig.putDB("BILLING_SUCCESS_"+item, true);
		PluginConfig.saveDB();
	}

	@Override
	public void onTimesOut(int item, Object... params) {
	}

}
