/*
 * Requests a leaderboard title once a preceding cloud step succeeds. It sends action title with
 * the app id, uid, tag and lang to the cloud API, and an IvyHttpReceiveHandler delivers the reply
 * to listener.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.IvyHttpReceiveHandler;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

public class TitleRequestListener implements IMyCloud.OnDataLoadedListener {
	final IvyCloud cloud;
	final IMyCloud.OnDataLoadedListener listener;
	final String tag;
	final String lang;

	public TitleRequestListener(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener, String tag, String lang) {
        this.cloud = cloud;
        this.listener = listener;
        this.tag = tag;
        this.lang = lang;
    }

    @Override
	public void onFailure(String err) {
		// The upstream error text is replaced by the fixed code 10004 for the same listener that
		// would get the reply.
		if (this.listener != null) {
			this.listener.onFailure("10004");
		}
	}

	@Override
	public void onSuccess(String uid) {
        // The uid sent is read from the cloud object through IvyCloud.getUid, not taken from the
        // uid argument.
        HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL
                , new IvyHttpReceiveHandler(this.listener), new String[]{"v", "1",
                        "a", "title", "appid", this.cloud.getAppID(), "uid",
                        IvyCloud.getUid(this.cloud), "tag", this.tag, "lang", this.lang});
	}

}
