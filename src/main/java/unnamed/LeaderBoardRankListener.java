/*
 * Runs a tagged rank request once a preceding cloud step succeeds. It sends action rank with the
 * app id, uid, tag and start/end range to the cloud API, and an IvyHttpReceiveHandler delivers the
 * reply to listener. When the preceding step fails, only the separate fallback listener is told.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.IvyHttpReceiveHandler;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

public class LeaderBoardRankListener implements IMyCloud.OnDataLoadedListener {
	final IvyCloud cloud;
	final IMyCloud.OnDataLoadedListener listener;
	final String tag;
	final int start;
	final int end;
	final IMyCloud.OnDataLoadedListener fallbackListener;

	public LeaderBoardRankListener(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener, String tag, int start, int end, IMyCloud.OnDataLoadedListener fallbackListener) {
        this.cloud = cloud;
        this.listener = listener;
        this.tag = tag;
        this.start = start;
        this.end = end;
        this.fallbackListener = fallbackListener;
    }

    @Override
	public void onFailure(String err) {
		if (this.fallbackListener != null) {
			// Failure goes to the fallback listener, not to listener, and always as the fixed code
			// 10004 in place of err.
			this.fallbackListener.onFailure("10004");
		}
	}

	@Override
	public void onSuccess(String uid) {
        // The ints are sent as decimal text, so start 0 and end 9 become "0" and "9"; the uid
        // comes from the cloud object, not from the uid argument.
        HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL
                , new IvyHttpReceiveHandler(this.listener)
                , new String[]{"v", "1", "a", "rank", "appid", this.cloud.getAppID(),
                        "uid", IvyCloud.getUid(this.cloud), "tag", this.tag, "start",
                        this.start + "", "end", this.end + ""});
	}
}
