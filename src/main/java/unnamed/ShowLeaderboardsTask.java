package unnamed;

import com.game.sdk.cloud.core.Facade;
import com.game.sdk.cloud.core.IvyCloud;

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
