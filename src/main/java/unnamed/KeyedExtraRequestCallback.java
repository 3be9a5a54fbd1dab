/*
 * Works like ExtraRequestCallback but also carries a key. When success is called, it requests the
 * extra of the given type and key, and the results go to the stored listener.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class KeyedExtraRequestCallback implements Facade.ICompleteListener {

	final IvyCloud cloud;
	final int extraType;
	final String extraKey;
	final IMyCloud.OnDataLoadedListener listener;

	public KeyedExtraRequestCallback(IvyCloud cloud, int extraType,
			String extraKey, IMyCloud.OnDataLoadedListener listener) {
		this.cloud = cloud;
		this.extraType = extraType;
		this.extraKey = extraKey;
		this.listener = listener;
	}

	@Override
	public void success() {
		cloud.requestExtra(extraType, extraKey, listener);
	}
}
