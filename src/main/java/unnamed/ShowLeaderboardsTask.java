/*
 * Shows all leaderboards through the cloud once success is called.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IvyCloud;

public class ShowLeaderboardsTask implements Facade.ICompleteListener {

	final IvyCloud cloud;

	public ShowLeaderboardsTask(IvyCloud cloud) {
		this.cloud = cloud;
	}

	@Override
	public void success() {
		cloud.showAllLeaderBoards();
	}

}
