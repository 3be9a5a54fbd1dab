/*
 * Deferred call: when the facade reports completion, it asks the cloud for all leaderboards in the
 * stored start-to-end range, and the results go to the stored listener.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class RequestAllLeaderBoardsTask implements Facade.ICompleteListener {
	final IvyCloud cloud;
	final int start;
	final int end;
	final IMyCloud.OnDataLoadedListener listener;

	public RequestAllLeaderBoardsTask(IvyCloud cloud, int start, int end,
			IMyCloud.OnDataLoadedListener listener) {
		this.cloud = cloud;
		this.start = start;
		this.end = end;
		this.listener = listener;
	}

	@Override
	public void success() {
		this.cloud.requestAllLeaderBoardsData(this.start, this.end,
				this.listener);
	}

}
