package unnamed;

import com.game.sdk.cloud.core.Facade;
import com.game.sdk.cloud.core.IMyCloud;
import com.game.sdk.cloud.core.IvyCloud;

public class SaveUserDataTask implements Facade.ICompleteListener {

	final IvyCloud cloud;
	final String data;
	final boolean overwrite;
	final IMyCloud.OnSubmitListener listener;
	
	public SaveUserDataTask(IvyCloud cloud, String data, boolean overwrite, IMyCloud.OnSubmitListener listener) {
		this.cloud = cloud;
		this.data = data;
		this.overwrite = overwrite;
		this.listener = listener;
	}
	
	@Override
	public void success() {
		cloud.saveUserData(data, overwrite, listener);
	}

}
