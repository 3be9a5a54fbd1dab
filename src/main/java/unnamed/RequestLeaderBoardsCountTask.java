/*
 * Completion hook that, once the facade reports success, asks the cloud for the leaderboard count
 * of the stored tag and routes the result to the stored listener.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class RequestLeaderBoardsCountTask implements Facade.ICompleteListener {
	final IvyCloud cloud;
	final String tag;
	final IMyCloud.OnDataLoadedListener listener;

	public RequestLeaderBoardsCountTask(IvyCloud cloud, String tag,
			IMyCloud.OnDataLoadedListener listener) {
		this.cloud = cloud;
		this.tag = tag;
		this.listener = listener;
	}

	@Override
	public void success() {
		this.cloud.requestLeaderBoardsCount(this.tag, this.listener);
	}

}
