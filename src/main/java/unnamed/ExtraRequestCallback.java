package unnamed;

import com.game.sdk.cloud.core.Facade;
import com.game.sdk.cloud.core.IMyCloud;
import com.game.sdk.cloud.core.IvyCloud;

public class ExtraRequestCallback implements Facade.ICompleteListener {

	final IvyCloud cloud;
	final int extraType;
	final IMyCloud.OnDataLoadedListener listener;

	public ExtraRequestCallback(IvyCloud cloud, int extraType,
			IMyCloud.OnDataLoadedListener listener) {
		this.cloud = cloud;
		this.extraType = extraType;
		this.listener = listener;
	}

	@Override
	public void success() {
		cloud.requestExtra(extraType, listener);
	}
}
