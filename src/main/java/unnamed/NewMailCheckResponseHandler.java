/*
 * Converts the new-mail check reply into a boolean for the listener: true only for a trimmed body
 * of "1", false for an empty body, other text or a failed request.
 */
package unnamed;

import com.h.a.z.u.IMyCloud.OnVerifiedListener;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.u.HttpHelper.IReceiveListener;

public class NewMailCheckResponseHandler implements IReceiveListener {

	final IvyCloud cloud;
	final OnVerifiedListener listener;
	public NewMailCheckResponseHandler(IvyCloud cloud, OnVerifiedListener listener) {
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
		// Defaulting to "" means a null body compares unequal to "1" instead of throwing.
		String res = "";
		if(responseByte!=null && responseByte.length>0)
			res = new String(responseByte).trim();
		if(listener!=null){
			listener.onVerified(res.equals("1"));
		}
	}

}
