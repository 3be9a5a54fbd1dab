/*
 * Once a uid lookup succeeds, requests the mail list between start and end from the cloud API,
 * including the cloud's current mail version. The reply goes to the supplied receive listener. A
 * failed lookup reaches the data listener, if set, as code "10004".
 */
package unnamed;

import com.h.a.z.u.IMyCloud.OnDataLoadedListener;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;
import com.h.a.z.u.u.HttpHelper.IReceiveListener;

public class MailListRequestListener implements OnDataLoadedListener {

	final IvyCloud cloud;
	final OnDataLoadedListener listener;
	final IReceiveListener receiveListener;
	final int start;
	final int end;
	public MailListRequestListener(IvyCloud cloud,
			IReceiveListener receiveListener,
			int start,int end,
			OnDataLoadedListener listener) {
		this.cloud = cloud;
		this.receiveListener = receiveListener;
		this.listener = listener;
		this.start = start;
		this.end = end;
	}

	@Override
	public void onFailure(String err) {
		if(listener!=null)
			listener.onFailure("10004");
	}

	@Override
	public void onSuccess(String uid) {
		// Numeric arguments become strings by concatenation, e.g. start 0 is sent as "0"; the uid
		// comes from getUid, not the parameter.
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL
				, receiveListener,
				"v","1",
				"a","mail_list",
				"appid",cloud.getAppID(),
				"uid",IvyCloud.getUid(cloud),
				"start",start+"",
				"end",end+"",
				"version",IvyCloud.getMailVersion(cloud)+"");
	}

}
