package unnamed;

import com.game.sdk.cloud.core.Facade;
import com.game.sdk.cloud.core.IMyCloud;
import com.game.sdk.cloud.core.IvyCloud;

public class SubmitNameTask implements Facade.ICompleteListener {

	final IvyCloud cloud;
	final String name;
	final IMyCloud.OnSubmitListener listener;
	
	public SubmitNameTask(IvyCloud cloud, String name, IMyCloud.OnSubmitListener listener) {
		this.cloud = cloud;
		this.name = name;
		this.listener = listener;
	}
	
	@Override
	public void success() {
		cloud.submitName(name, listener);
	}

}
