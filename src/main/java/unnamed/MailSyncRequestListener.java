/*
 * After a uid lookup succeeds, sends mail_check_sync with the app id, uid and current mail
 * version, and routes the reply to the supplied receive listener. If the lookup fails, the
 * verification listener, when present, gets onVerified(false).
 */
package unnamed;

import com.h.a.z.u.IMyCloud.OnDataLoadedListener;
import com.h.a.z.u.IMyCloud.OnVerifiedListener;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;
import com.h.a.z.u.u.HttpHelper.IReceiveListener;

public class MailSyncRequestListener implements OnDataLoadedListener {
	
	final IvyCloud cloud;
	final OnVerifiedListener listener;
	final IReceiveListener receiveListener;
	public MailSyncRequestListener(IvyCloud cloud,
			IReceiveListener receiveListener,
			OnVerifiedListener listener) {
		this.cloud = cloud;
		this.receiveListener = receiveListener;
		this.listener = listener;
	}

	@Override
	public void onFailure(String err) {
		if(listener!=null)
			listener.onVerified(false);
	}

	@Override
	public void onSuccess(String uid) {
		// The uid argument is not used; IvyCloud.getUid provides the value sent.
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL
				, receiveListener,
				"v","1",
				"a","mail_check_sync",
				"appid",cloud.getAppID(),
				"uid",IvyCloud.getUid(cloud),
				"version",IvyCloud.getMailVersion(cloud)+"");
	}

}
