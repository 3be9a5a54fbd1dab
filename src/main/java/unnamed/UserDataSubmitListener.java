package unnamed;

import com.game.sdk.cloud.core.IMyCloud;
import com.game.sdk.cloud.core.IvyCloud;
import com.game.sdk.cloud.core.config.PluginConfig;
import com.game.sdk.cloud.core.util.HttpHelper;

public class UserDataSubmitListener implements IMyCloud.OnDataLoadedListener {

	final IvyCloud cloud;
	final HttpHelper.IReceiveListener receiveListener;
	final String data;
	final IMyCloud.OnSubmitListener listener;
	
	public UserDataSubmitListener(IvyCloud cloud, HttpHelper.IReceiveListener receiveListener, String data, IMyCloud.OnSubmitListener listener) {
		this.cloud = cloud;
		this.receiveListener = receiveListener;
		this.data = data;
		this.listener = listener;
	}
	
	
	@Override
	public void onFailure(String arg0) {
		if(listener != null) {
			listener.onResult(IMyCloud.SUBMIT_RESULT.FAILURE);
		}
	}

	@Override
	public void onSuccess(String arg0) {
		HttpHelper.makeRequest(true, 
				PluginConfig.CLOUD_API_URL, 
				receiveListener,
				new String[]{
				"v",
				"1",
				"a",
				"userdata",
				"appid", cloud.getAppID(),
				"uid", IvyCloud.accessUserId(cloud),
				"data", this.data});
	}

}
