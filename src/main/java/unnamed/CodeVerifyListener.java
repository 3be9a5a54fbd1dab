/*
 * Continues a code check once a user id is available. On success it posts a verify request to the
 * cloud API with the app id, uid and code, and the reply goes to the supplied receive listener. On
 * failure it reports unverified, or does nothing if there is no listener.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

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
	public void onFailure(String err) {
		if(listener != null) {
			listener.onVerified(false);
		}
	}

	@Override
	public void onSuccess(String uid) {
		// The parameters are flat key/value pairs. The uid comes from IvyCloud.getUid, not from
		// the uid argument.
		HttpHelper.makeRequest(true, 
				PluginConfig.CLOUD_API_URL, 
				receiveListener,
				new String[]{
				"v",
				"1",
				"a",
				"verify",
				"appid", cloud.getAppID(),
				"uid", IvyCloud.getUid(cloud),
				"code", code});
	}

}
