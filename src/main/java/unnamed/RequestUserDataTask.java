/*
 * Defers a user data load until success is called. It then asks the cloud for user data and passes
 * the forceRefresh flag and the listener through unchanged.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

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
