/*
 * Passes the result of the MSecTime request to Unity unchanged: the JSON text is sent as
 * OnIvyGetMSecTimeSuccess or OnIvyGetMSecTimeFailure, depending on which callback fires.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.u.UnityMassager;

public final class IvyMSecTimeListener implements IMyCloud.OnDataLoadedListener {
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.h.a.z.u.IMyCloud.OnDataLoadedListener#onFailure(java.lang.
	 * String)
	 */
	@Override
	public void onFailure(String json) {
		UnityMassager.Send("OnIvyGetMSecTimeFailure", json);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.h.a.z.u.IMyCloud.OnDataLoadedListener#onSuccess(java.lang.String
	 * )
	 */
	@Override
	public void onSuccess(String json) {
		UnityMassager.Send("OnIvyGetMSecTimeSuccess", json);
	}
}
