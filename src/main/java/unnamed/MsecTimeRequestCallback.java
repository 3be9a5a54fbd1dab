/*
 * Defers a request for the cloud's millisecond time until success is called, then delivers the
 * result to the stored listener.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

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
