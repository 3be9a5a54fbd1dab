/*
 * Handles a tap on the sales image, chosen by actionType. Type 1 hands the product id to the sales
 * callback, if any; any other type starts billing for the product. Every path then logs a
 * SALES_CLICK event with the sales id and hides the popup layout.
 */
package unnamed;

import android.view.View;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IvyCloud;

class SalesPopupClickListener implements View.OnClickListener {
	
	final SalesPopupTask popup;
	final boolean canRepeat;
	
	SalesPopupClickListener(SalesPopupTask popup,boolean canRepeat){
		this.popup = popup;
		this.canRepeat = canRepeat;
	}
	
	public void onClick(View view) {
		
		if(popup.actionType==1)
		{
			if(IvyCloud.getSalesCallback(popup.cloud)!=null)
				IvyCloud.getSalesCallback(popup.cloud).callback(popup.productId+"");
			IvyCloud.getSalesLayout(popup.cloud).removeAllViews();
			IvyCloud.getSalesLayout(popup.cloud).setVisibility(View.GONE);
		}
		else
		{
			// remember the purchase of a one-time offer
			if(!canRepeat)
			{
				// Registered before doBilling so that this purchase's result reaches
				// SalesPaymentResultListener, which records it and keeps the offer from showing
				// again.
				Facade.Instance().setTempPaymentCallback(
					new SalesPaymentResultListener(this));
			}
			Facade.Instance().doBilling(popup.productId);
		}
		
		Facade.Instance().trackEvent("SALES_CLICK", popup.salesId+"", 0);
		
		IvyCloud.getSalesLayout(popup.cloud).removeAllViews();
		IvyCloud.getSalesLayout(popup.cloud).setVisibility(View.GONE);
	}
}
