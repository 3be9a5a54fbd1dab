/*
 * Defers an extra-data request: when success is called, it asks the cloud for the given extra type
 * and hands the results to the stored listener.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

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
