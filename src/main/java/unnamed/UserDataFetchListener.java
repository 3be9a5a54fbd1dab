package unnamed;

import com.game.sdk.cloud.core.IMyCloud;
import com.game.sdk.cloud.core.IvyCloud;
import com.game.sdk.cloud.core.IvyHttpReceiveHandler;
import com.game.sdk.cloud.core.config.PluginConfig;
import com.game.sdk.cloud.core.util.HttpHelper;

public class UserDataFetchListener implements IMyCloud.OnDataLoadedListener {
	final IvyCloud cloud;
	final IMyCloud.OnDataLoadedListener listener;
	
	public UserDataFetchListener(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener) {
		this.cloud = cloud;
		this.listener = listener;
	}
	
	@Override
	public void onFailure(String arg0) {
		if(listener != null) {
			listener.onFailure("10004");
		}
	}

	@Override
	public void onSuccess(String arg0) {
		HttpHelper.makeRequest(true, 
				PluginConfig.CLOUD_API_URL, 
				new IvyHttpReceiveHandler(listener),
				new String[]{
				"v",
				"1",
				"a",
				"userdata",
				"appid", cloud.getAppID(),
				"uid", IvyCloud.accessUserId(cloud)});
	}

}
