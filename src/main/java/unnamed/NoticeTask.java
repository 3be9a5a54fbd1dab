package unnamed;

import com.game.ads.sdk.core.Facade;
import com.game.ads.sdk.core.IMyCloud.OnDataLoadedListener;
import com.game.ads.sdk.core.IvyCloud;

/**
 * Defers the notice request until the facade completes.
 */
public class NoticeTask implements Facade.ICompleteListener {

	final IvyCloud cloud;
	final OnDataLoadedListener listener;
	
	public NoticeTask(IvyCloud cloud,OnDataLoadedListener listener){
		this.cloud = cloud;
		this.listener = listener;
	}

	@Override
	public void success() {
		cloud.requestNotice(listener);
	}

}
