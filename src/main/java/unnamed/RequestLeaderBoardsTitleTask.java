/*
 * Completion hook that requests a leaderboard title for the stored tag and language once the
 * facade reports success, sending the result to the stored listener.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class RequestLeaderBoardsTitleTask implements Facade.ICompleteListener {
	final IvyCloud cloud;
	final String tag;
	final String lang;
	final IMyCloud.OnDataLoadedListener listener;

	public RequestLeaderBoardsTitleTask(IvyCloud cloud, String tag,
			String lang, IMyCloud.OnDataLoadedListener listener) {
		this.cloud = cloud;
		this.tag = tag;
		this.lang = lang;
		this.listener = listener;
	}

	@Override
	public void success() {
		this.cloud.requestLeaderBoardsTitle(this.tag, this.lang,
				this.listener);
	}

}
