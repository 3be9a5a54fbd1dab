/*
 * Second stage of a feedback submission. Once a uid lookup succeeds, it posts the feedback to the
 * cloud API with the app id, uid, contact type, contact and text, and hands the server reply to
 * the caller's listener through IvyHttpReceiveHandler. A failed lookup is reported as code
 * "10004".
 */
package unnamed;

import com.h.a.z.u.IMyCloud.CONTACT_TYPE;
import com.h.a.z.u.IMyCloud.OnDataLoadedListener;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.IvyHttpReceiveHandler;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

public class FeedbackRequestListener implements OnDataLoadedListener {

	final IvyCloud cloud;
	final String contact;
	final CONTACT_TYPE type;
	final String data;
	final OnDataLoadedListener listener;
	public FeedbackRequestListener(IvyCloud cloud,
			OnDataLoadedListener listener,
			CONTACT_TYPE type,
			String contact,
			String data){
		this.cloud = cloud;
		this.listener = listener;
		this.type = type;
		this.contact = contact;
		this.data = data;
	}
	@Override
	public void onFailure(String err) {
		// A null listener drops the failure; the incoming err text is not forwarded.
		if(listener!=null)
			listener.onFailure("10004");
	}

	@Override
	public void onSuccess(String uid) {
		// The uid argument is unused; the uid sent is read back through IvyCloud.getUid.
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL
				, new IvyHttpReceiveHandler(listener),
				"v","1",
				"a","feedback",
				"appid",cloud.getAppID(),
				"uid",IvyCloud.getUid(cloud),
				"type",this.type.toString(),
				"contact",this.contact,
				"data",data);
	}

}
