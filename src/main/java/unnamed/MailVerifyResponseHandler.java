/*
 * Maps the reply to a yes or no: the listener gets true only when the trimmed body is exactly "1".
 * An empty body, any other text or a transport failure yields false.
 */
package unnamed;

import com.h.a.z.u.IMyCloud.OnVerifiedListener;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.u.HttpHelper.IReceiveListener;

public class MailVerifyResponseHandler implements IReceiveListener {
	
	final IvyCloud cloud;
	final OnVerifiedListener listener;
	public MailVerifyResponseHandler(IvyCloud cloud, OnVerifiedListener listener) {
		this.cloud = cloud;
		this.listener = listener;
	}

	@Override
	public void onFailure(String errmsg) {
		if(listener!=null)
			listener.onVerified(false);
	}

	@Override
	public void onSuccess(byte[] responseByte) throws Exception {
		// Starting from "" lets equals run without a null check when the body is missing.
		String res = "";
		if(responseByte!=null && responseByte.length>0)
			res = new String(responseByte).trim();
		if(listener!=null){
			listener.onVerified(res.equals("1"));
		}
	}
}
