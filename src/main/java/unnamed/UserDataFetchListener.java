/*
 * Loads user data once a user id is available. On success it sends the userdata action with the
 * app id and uid, and the reply is wrapped in IvyHttpReceiveHandler for the listener. On failure
 * it reports code 10004.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.IvyHttpReceiveHandler;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

public class UserDataFetchListener implements IMyCloud.OnDataLoadedListener {
	final IvyCloud cloud;
	final IMyCloud.OnDataLoadedListener listener;
	
	public UserDataFetchListener(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener) {
		this.cloud = cloud;
		this.listener = listener;
	}
	
	@Override
	public void onFailure(String err) {
		if(listener != null) {
			listener.onFailure("10004");
		}
	}

	@Override
	public void onSuccess(String uid) {
		// With no data pair this request only reads; UserDataSubmitListener sends the same action
		// with data.
		HttpHelper.makeRequest(true, 
				PluginConfig.CLOUD_API_URL, 
				new IvyHttpReceiveHandler(listener),
				new String[]{
				"v",
				"1",
				"a",
				"userdata",
				"appid", cloud.getAppID(),
				"uid", IvyCloud.getUid(cloud)});
	}

}
