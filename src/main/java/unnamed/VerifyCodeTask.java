package unnamed;

import com.game.sdk.cloud.core.Facade;
import com.game.sdk.cloud.core.IMyCloud;
import com.game.sdk.cloud.core.IvyCloud;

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
