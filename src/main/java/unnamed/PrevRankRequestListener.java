/*
 * Runs a previous-rank request once a preceding cloud step succeeds. It sends action prev_rank
 * with the app id, uid, tag and start/end range to the cloud API, and an IvyHttpReceiveHandler
 * delivers the reply to listener. When the preceding step fails, only the fallback listener is
 * told.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.IvyHttpReceiveHandler;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

public class PrevRankRequestListener implements IMyCloud.OnDataLoadedListener {
	final IvyCloud cloud;
	final IMyCloud.OnDataLoadedListener listener;
	final String tag;
	final int start;
	final int end;
	final IMyCloud.OnDataLoadedListener fallbackListener;

	public PrevRankRequestListener(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener, String tag, int start, int end, IMyCloud.OnDataLoadedListener fallbackListener) {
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
			// The upstream error text is replaced by the fixed code 10004, and listener is not
			// called on this path.
			this.fallbackListener.onFailure("10004");
		}
	}

	@Override
	public void onSuccess(String uid) {
		// The start and end ints are sent as decimal strings; the uid is read from the cloud
		// object rather than the uid argument.
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL
                , new IvyHttpReceiveHandler(this.listener)
				, new String[]{"v", "1", "a", "prev_rank", "appid", this.cloud.getAppID(),
                        "uid", IvyCloud.getUid(this.cloud), "tag", this.tag, "start",
                        this.start + "", "end", this.end + ""});
	}
}
