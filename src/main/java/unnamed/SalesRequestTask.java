/*
 * Defers a sales request until the Facade reports completion, then calls IvyCloud.requestSales
 * with the stored product id, language code, force-refresh flag and listener. The values are
 * captured at construction so they are kept until that callback.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud.LANG_CODE;
import com.h.a.z.u.IMyCloud.OnDataLoadedListener;
import com.h.a.z.u.IvyCloud;

public class SalesRequestTask implements Facade.ICompleteListener {
	
	final IvyCloud cloud;
	final int productId;
	final LANG_CODE langCode;
	final boolean forceRefresh;
	final OnDataLoadedListener listener;
	public SalesRequestTask(IvyCloud cloud,int productId,
			LANG_CODE langCode,boolean forceRefresh,
			OnDataLoadedListener listener){
		this.cloud = cloud;
		this.productId = productId;
		this.langCode = langCode;
		this.forceRefresh = forceRefresh;
		this.listener = listener;
	}
	
	@Override
	public void success() {
		cloud.requestSales(productId, langCode, forceRefresh, listener);
	}

}
