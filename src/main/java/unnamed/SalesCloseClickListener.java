/*
 * Close-button handler for the sales popup: it empties the shared sales layout held by IvyCloud
 * and hides it with GONE.
 */
package unnamed;

import android.view.View;

import com.h.a.z.u.IvyCloud;

class SalesCloseClickListener implements View.OnClickListener {

	final SalesPopupTask popup;
	
	SalesCloseClickListener(SalesPopupTask popup){
		this.popup = popup;
	}
	
	@Override
	public void onClick(View view) {
		
		IvyCloud.getSalesLayout(popup.cloud).removeAllViews();
		IvyCloud.getSalesLayout(popup.cloud).setVisibility(View.GONE);
	}
	
}
