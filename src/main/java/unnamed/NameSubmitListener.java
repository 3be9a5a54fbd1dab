/*
 * Sends a name submission once a user id is available. On success it posts the name action to the
 * cloud API with the app id, uid and new name, and hands the reply to the supplied receive
 * listener. On failure it reports FAILURE to the submit listener and sends no request.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

public class NameSubmitListener implements IMyCloud.OnDataLoadedListener {

	final IvyCloud cloud;
	final HttpHelper.IReceiveListener receiveListener;
	final String name;
	final IMyCloud.OnSubmitListener listener;
	
	public NameSubmitListener(IvyCloud cloud, HttpHelper.IReceiveListener receiveListener, String name, IMyCloud.OnSubmitListener listener) {
		this.cloud = cloud;
		this.receiveListener = receiveListener;
		this.name = name;
		this.listener = listener;
	}
	
	
	@Override
	public void onFailure(String err) {
		if(listener != null) {
			listener.onResult(IMyCloud.SUBMIT_RESULT.FAILURE);
		}
	}

	@Override
	public void onSuccess(String uid) {
		// The added name pair is what separates this from the name fetch, which uses the same
		// action.
		HttpHelper.makeRequest(true, 
				PluginConfig.CLOUD_API_URL, 
				receiveListener,
				new String[]{
				"v",
				"1",
				"a",
				"name",
				"appid", cloud.getAppID(),
				"uid", IvyCloud.getUid(cloud),
				"name", name});
	}

}
