/*
 * Passes the result of a notice load to Unity unchanged: the JSON text is sent as
 * OnIvyGetNoticeSuccess or OnIvyGetNoticeFailure, matching the callback invoked.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.u.UnityMassager;

public final class IvyNoticeListener implements IMyCloud.OnDataLoadedListener {
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.h.a.z.u.IMyCloud.OnDataLoadedListener#onFailure(java.lang.
	 * String)
	 */
	@Override
	public void onFailure(String json) {
		UnityMassager.Send("OnIvyGetNoticeFailure", json);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.h.a.z.u.IMyCloud.OnDataLoadedListener#onSuccess(java.lang.String
	 * )
	 */
	@Override
	public void onSuccess(String json) {
		UnityMassager.Send("OnIvyGetNoticeSuccess", json);
	}
}
