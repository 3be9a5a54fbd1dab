/*
 * Defers a code check until success is called, then passes the code and the verified listener to
 * the cloud's verifyCode.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class VerifyCodeTask implements Facade.ICompleteListener {

	final IvyCloud cloud;
	final String code;
	final IMyCloud.OnVerifiedListener listener;
	
	public VerifyCodeTask(IvyCloud cloud, String code, IMyCloud.OnVerifiedListener listener) {
		this.cloud = cloud;
		this.code = code;
		this.listener = listener;
	}
	
	@Override
	public void success() {
		cloud.verifyCode(code, listener);
	}

}
