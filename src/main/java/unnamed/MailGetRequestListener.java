/*
 * Issues the mail_get request for one mail id once a uid lookup succeeds, routing the raw reply to
 * the supplied receive listener. A failed lookup is reported to the verification listener as
 * onVerified(false) rather than as an error code.
 */
package unnamed;

import com.h.a.z.u.IMyCloud.OnDataLoadedListener;
import com.h.a.z.u.IMyCloud.OnVerifiedListener;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;
import com.h.a.z.u.u.HttpHelper.IReceiveListener;

public class MailGetRequestListener implements OnDataLoadedListener {

	final IvyCloud cloud;
	final OnVerifiedListener listener;
	final IReceiveListener receiveListener;
	final int mailId;
	public MailGetRequestListener(IvyCloud cloud,
			IReceiveListener receiveListener,
			int mailId,
			OnVerifiedListener listener) {
		this.cloud = cloud;
		this.receiveListener = receiveListener;
		this.mailId = mailId;
		this.listener = listener;
	}

	@Override
	public void onFailure(String err) {
		if(listener!=null)
			listener.onVerified(false);
	}

	@Override
	public void onSuccess(String uid) {
		// The uid parameter is unused; the mail id is sent as a decimal string built by
		// concatenation.
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL
				, receiveListener,
				"v","1",
				"a","mail_get",
				"appid",cloud.getAppID(),
				"uid",IvyCloud.getUid(cloud),
				"mid",mailId+"");
	}

}
