/*
 * Turns the raw mail-list reply into text, runs it through IvyCloud.processMailResponse and
 * delivers the result to the listener. A transport failure is reported as code "10002".
 */
package unnamed;

import com.h.a.z.u.IMyCloud.OnDataLoadedListener;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.u.HttpHelper.IReceiveListener;

public class MailListResponseHandler implements IReceiveListener {

	final IvyCloud cloud;
	final OnDataLoadedListener listener;
	public MailListResponseHandler(IvyCloud cloud, OnDataLoadedListener listener) {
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
		// A null or empty body becomes "", so processMailResponse always receives a string; bytes
		// decode with the platform default charset.
		String res = "";
		if(responseByte!=null && responseByte.length>0)
			res = new String(responseByte).trim();
		if(listener!=null){
			listener.onSuccess(IvyCloud.processMailResponse(cloud, res));
		}
	}

}
