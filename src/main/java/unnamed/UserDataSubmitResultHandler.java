/*
 * Turns the cloud reply to a user data upload into a submit result by parsing the trimmed body. A
 * transport failure gives FAILURE.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.u.HttpHelper;

public class UserDataSubmitResultHandler implements HttpHelper.IReceiveListener {
	final IvyCloud cloud;
	final IMyCloud.OnSubmitListener listener;
	
	public UserDataSubmitResultHandler(IvyCloud cloud, IMyCloud.OnSubmitListener listener) {
		this.cloud = cloud;
		this.listener = listener;
	}
	
	@Override
	public void onFailure(String err) {
		if(listener != null) {
			listener.onResult(IMyCloud.SUBMIT_RESULT.FAILURE);
		}
	}

	@Override
	public void onSuccess(byte[] result) throws Exception {
		// A missing or empty body is still parsed, as the empty string.
		String r = "";
		if(result != null && result.length > 0) {
			r = new String(result).trim();
		}
		if(listener != null) {
			listener.onResult(IMyCloud.SUBMIT_RESULT.parseString(r));
		}
	}

}
