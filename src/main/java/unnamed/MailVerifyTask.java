package unnamed;

import com.game.ads.sdk.core.Facade;
import com.game.ads.sdk.core.IMyCloud.OnVerifiedListener;
import com.game.ads.sdk.core.IvyCloud;

/**
 * Defers verifying one mail, identified by mailId, until the facade completes.
 */
public class MailVerifyTask implements Facade.ICompleteListener {
	
	final IvyCloud cloud;
	final int mailId;
	final OnVerifiedListener listener;
	public MailVerifyTask(IvyCloud cloud,int mailId,OnVerifiedListener listener){
		this.cloud = cloud;
		this.mailId = mailId;
		this.listener = listener;
	}

	@Override
	public void success() {
		cloud.verifyMail(mailId, listener);
	}

}
