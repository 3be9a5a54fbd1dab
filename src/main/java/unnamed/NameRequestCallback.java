/*
 * Defers a name request until success is called, then asks the cloud for the name and reports to
 * the stored listener.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class NameRequestCallback implements Facade.ICompleteListener {

	final IvyCloud cloud;
	final IMyCloud.OnDataLoadedListener listener;
	
	public NameRequestCallback(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener) {
		this.cloud = cloud;
		this.listener = listener;
	}
	
	@Override
	public void success() {
		cloud.requestName(listener);
	}

}
