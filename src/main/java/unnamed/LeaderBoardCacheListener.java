/*
 * Caches a fetched leaderboard before passing it on. On success it clears the cloud's leaderboard
 * dirty flag, stores the text under a key built from the board name, then notifies the wrapped
 * listener; failure text goes through unchanged.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.df.PluginConfig;

public class LeaderBoardCacheListener implements IMyCloud.OnDataLoadedListener {
	final IvyCloud cloud;
	final String boardName;
	final IMyCloud.OnDataLoadedListener listener;

	public LeaderBoardCacheListener(IvyCloud cloud, String boardName,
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
		// Key example: board "weekly" is stored under ".IVY.LEADBOARD.weekly".
		PluginConfig.putDB(".IVY.LEADBOARD." + this.boardName, s);
		if (this.listener != null) {
			this.listener.onSuccess(s);
		}
	}
}
