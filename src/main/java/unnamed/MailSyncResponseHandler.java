/*
 * Stores a non-empty trimmed reply body as the cloud's uid, then reports the current uid to the
 * listener. A transport failure is reported as code "10002".
 */
package unnamed;

import com.h.a.z.u.IMyCloud.OnDataLoadedListener;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.u.HttpHelper.IReceiveListener;

public class MailSyncResponseHandler implements IReceiveListener {
	
	final IvyCloud cloud;
	final OnDataLoadedListener listener;
	public MailSyncResponseHandler(IvyCloud cloud,OnDataLoadedListener listener){
		this.cloud = cloud;
		this.listener = listener;
	}

	@Override
	public void onFailure(String errmsg) {
		if(listener!=null)
			listener.onFailure("10002");
	}

	@Override
	public void onSuccess(byte[] responseByte) throws Exception {
		// A null or empty body leaves the stored uid unchanged, and that existing value is what
		// gets reported.
		if(responseByte!=null && responseByte.length>0)
		{
			String res = new String(responseByte).trim();
			IvyCloud.setUid(cloud, res);
		}
		if(listener!=null)
			listener.onSuccess(IvyCloud.getUid(cloud));
	}

}
