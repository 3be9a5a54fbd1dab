package unnamed;

import com.game.sdk.cloud.core.IMyCloud;
import com.game.sdk.cloud.core.IvyCloud;
import com.game.sdk.cloud.core.config.PluginConfig;
import com.game.sdk.cloud.core.util.HttpHelper;

public class CodeVerifyListener implements IMyCloud.OnDataLoadedListener {

	final IvyCloud cloud;
	final HttpHelper.IReceiveListener receiveListener;
	final String code;
	final IMyCloud.OnVerifiedListener listener;
	
	public CodeVerifyListener(IvyCloud cloud, HttpHelper.IReceiveListener receiveListener, String code, IMyCloud.OnVerifiedListener listener) {
		this.cloud = cloud;
		this.receiveListener = receiveListener;
		this.code = code;
		this.listener = listener;
	}
	
	@Override
	public void onFailure(String arg0) {
		if(listener != null) {
			listener.onVerified(false);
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
				"verify",
				"appid", cloud.getAppID(),
				"uid", IvyCloud.accessUserId(cloud),
				"code", code});
	}

}
