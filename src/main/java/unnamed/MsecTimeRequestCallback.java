package unnamed;

import com.game.sdk.cloud.core.Facade;
import com.game.sdk.cloud.core.IMyCloud;
import com.game.sdk.cloud.core.IvyCloud;

public class MsecTimeRequestCallback implements Facade.ICompleteListener {

	final IvyCloud cloud;
	final IMyCloud.OnDataLoadedListener listener;

	public MsecTimeRequestCallback(IvyCloud cloud,
			IMyCloud.OnDataLoadedListener listener) {
		this.cloud = cloud;
		this.listener = listener;
	}

	@Override
	public void success() {
		cloud.requestMSecTime(listener);
	}

}
