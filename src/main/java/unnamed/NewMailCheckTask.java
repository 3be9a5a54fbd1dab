package unnamed;

import com.game.ads.sdk.core.Facade;
import com.game.ads.sdk.core.IMyCloud.OnVerifiedListener;
import com.game.ads.sdk.core.IvyCloud;

/**
 * Defers the new-mail check until the facade completes.
 */
public class NewMailCheckTask implements Facade.ICompleteListener {
	
	final IvyCloud cloud;
	final OnVerifiedListener listener;

	public NewMailCheckTask(IvyCloud cloud,OnVerifiedListener listener){
		this.cloud = cloud;
		this.listener = listener;
	}
	@Override
	public void success() {
		cloud.requestHasNewMail(listener);
	}
}
