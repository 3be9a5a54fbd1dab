/*
 * Once a uid lookup succeeds, fetches the notice from the cloud API and passes the reply to the
 * caller's listener. A failed lookup becomes code "10004" on that listener if set.
 */
package unnamed;

import com.h.a.z.u.IMyCloud.OnDataLoadedListener;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.IvyHttpReceiveHandler;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

public class NoticeRequestListener implements OnDataLoadedListener {

	final IvyCloud cloud;
	final OnDataLoadedListener listener;
	
	public NoticeRequestListener(IvyCloud cloud,OnDataLoadedListener listener){
		this.cloud = cloud;
		this.listener = listener;
	}
	
	@Override
	public void onFailure(String err) {
		if(listener!=null)
			listener.onFailure("10004");
	}

	@Override
	public void onSuccess(String uid) {
		// The request carries only the version, action and app id; no uid is sent.
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL
				, new IvyHttpReceiveHandler(listener),
				"v","1",
				"a","notice",
				"appid",cloud.getAppID());
	}

}
