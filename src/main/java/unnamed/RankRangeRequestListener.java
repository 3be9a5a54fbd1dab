/*
 * Sends a rank request for a start/end range once a preceding cloud step succeeds. Unlike the
 * tagged rank requests, it sends no tag parameter, and an IvyHttpReceiveHandler delivers the reply
 * to listener.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.IvyHttpReceiveHandler;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

public class RankRangeRequestListener implements IMyCloud.OnDataLoadedListener {
	final IvyCloud cloud;
	final IMyCloud.OnDataLoadedListener listener;
	final int start;
	final int end;

	public RankRangeRequestListener(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener, int start, int end) {
        this.cloud = cloud;
        this.listener = listener;
        this.start = start;
        this.end = end;
    }

    @Override
	public void onFailure(String err) {
		if (this.listener != null) {
			// The failure goes to the same listener that receives the HTTP reply, with the fixed
			// code 10004 in place of err.
			this.listener.onFailure("10004");
		}
	}

	@Override
	public void onSuccess(String uid) {
		// The uid comes from the cloud object, not from the uid argument; for example, start 10
		// and end 19 are sent as "10" and "19".
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL,
				new IvyHttpReceiveHandler(this.listener),
				new String[]{"v", "1", "a", "rank", "appid",
						this.cloud.getAppID(), "uid", IvyCloud.getUid(this.cloud),
						"start", this.start + "", "end", this.end + ""});
	}

}
