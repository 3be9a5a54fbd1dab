/*
 * Completion hook holding a board name, a start/end range and a listener. Its success call hands
 * them unchanged to the cloud's requestPrevLeaderBoardsData, so the result for that board and
 * range arrives at the listener.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

/**
 * Resumes a deferred previous-rank request as itself once the facade completes.
 */
public class RequestLeaderBoardsDataRetryTask implements Facade.ICompleteListener {
	final IvyCloud cloud;
	final String boardName;
	final int start;
	final int end;
	final IMyCloud.OnDataLoadedListener listener;

	public RequestLeaderBoardsDataRetryTask(IvyCloud cloud, String boardName,
			int start, int end, IMyCloud.OnDataLoadedListener listener) {
		this.cloud = cloud;
		this.boardName = boardName;
		this.start = start;
		this.end = end;
		this.listener = listener;
	}

	@Override
	public void success() {
		this.cloud.requestPrevLeaderBoardsData(this.boardName, this.start,
				this.end, this.listener);
	}

}
