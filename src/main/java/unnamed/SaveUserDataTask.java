/*
 * Defers saving user data until success is called, then passes the data, the overwrite flag and
 * the submit listener to the cloud's saveUserData.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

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
