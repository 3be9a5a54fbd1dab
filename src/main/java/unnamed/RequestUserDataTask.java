package unnamed;

import com.game.sdk.cloud.core.Facade;
import com.game.sdk.cloud.core.IMyCloud;
import com.game.sdk.cloud.core.IvyCloud;

public class RequestUserDataTask implements Facade.ICompleteListener {

	final IvyCloud cloud;
	final boolean forceRefresh;
	final IMyCloud.OnDataLoadedListener listener;
	
	public RequestUserDataTask(IvyCloud cloud, boolean forceRefresh, IMyCloud.OnDataLoadedListener listener) {
		this.cloud = cloud;
		this.forceRefresh = forceRefresh;
		this.listener = listener;
	}
	
	@Override
	public void success() {
		cloud.requestUserData(forceRefresh, listener);
	}

}
