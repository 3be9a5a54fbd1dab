/*
 * Turns the cloud reply to a verify request into a true or false result for the listener.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.u.HttpHelper;

public class VerifyResultHandler implements HttpHelper.IReceiveListener {

	final IvyCloud cloud;
	final IMyCloud.OnVerifiedListener listener;
	
	public VerifyResultHandler(IvyCloud cloud, IMyCloud.OnVerifiedListener listener) {
		this.cloud = cloud;
		this.listener = listener;
	}
	
	@Override
	public void onFailure(String err) {
		if(listener != null) {
			listener.onVerified(false);
		}
	}

	@Override
	public void onSuccess(byte[] result) throws Exception {
		String r = "";
		if(result != null && result.length > 0) {
			r = new String(result).trim();
		}
		if(listener != null) {
			// Only a trimmed body of exactly "1" counts as verified. An empty body, any other text
			// and a transport failure all give false.
			listener.onVerified(r.equals("1"));
		}
	}

}
