/*
 * Passes the result of a name lookup to Unity unchanged: the JSON text is sent as
 * OnIvyGetNameSuccess or OnIvyGetNameFailure, matching the callback invoked.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.u.UnityMassager;

public final class IvyNameListener implements IMyCloud.OnDataLoadedListener {
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.h.a.z.u.IMyCloud.OnDataLoadedListener#onFailure(java.lang.
	 * String)
	 */
	@Override
	public void onFailure(String json) {
		UnityMassager.Send("OnIvyGetNameFailure", json);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.h.a.z.u.IMyCloud.OnDataLoadedListener#onSuccess(java.lang.String
	 * )
	 */
	@Override
	public void onSuccess(String json) {
		UnityMassager.Send("OnIvyGetNameSuccess", json);
	}
}
