/*
 * Passes leaderboard load results to Unity unchanged: the JSON text goes out as
 * OnIvyGetLeaderBoardsSuccess or OnIvyGetLeaderBoardsFailure, depending on which callback the
 * cloud invokes.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.u.UnityMassager;

public final class IvyLeaderBoardsListener implements IMyCloud.OnDataLoadedListener {
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.h.a.z.u.IMyCloud.OnDataLoadedListener#onFailure(java.lang.
	 * String)
	 */
	@Override
	public void onFailure(String json) {
		UnityMassager.Send("OnIvyGetLeaderBoardsFailure", json);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.h.a.z.u.IMyCloud.OnDataLoadedListener#onSuccess(java.lang.String
	 * )
	 */
	@Override
	public void onSuccess(String json) {
		UnityMassager.Send("OnIvyGetLeaderBoardsSuccess", json);
	}
}
