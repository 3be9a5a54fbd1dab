package unnamed;

import com.game.sdk.cloud.core.IMyCloud;
import com.game.sdk.cloud.core.IvyCloud;
import com.game.sdk.cloud.core.config.PluginConfig;
import com.game.sdk.cloud.core.util.HttpHelper;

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
				"name",
				"appid", cloud.getAppID(),
				"uid", IvyCloud.accessUserId(cloud),
				"name", name});
	}

}
