/*
 * Same flow as LeaderBoardCacheListener: a successful fetch clears the cloud's leaderboard dirty
 * flag and stores the result under ".IVY.LEADBOARD." plus the board name before the wrapped
 * listener sees it. Failure text is passed on unchanged.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.df.PluginConfig;

public class LeaderBoardCacheRetryListener implements IMyCloud.OnDataLoadedListener {
	final IvyCloud cloud;
	final String boardName;
	final IMyCloud.OnDataLoadedListener listener;

	public LeaderBoardCacheRetryListener(IvyCloud cloud, String boardName,
			IMyCloud.OnDataLoadedListener listener) {
		this.cloud = cloud;
		this.boardName = boardName;
		this.listener = listener;
	}

	@Override
	public void onFailure(String s) {
		if (this.listener != null) {
			this.listener.onFailure(s);
		}
	}

	@Override
	public void onSuccess(String s) {
		IvyCloud.setLeaderBoardDirty(this.cloud, false);
		PluginConfig.putDB(".IVY.LEADBOARD." + this.boardName, s);
		if (this.listener != null) {
			this.listener.onSuccess(s);
		}
	}
}
