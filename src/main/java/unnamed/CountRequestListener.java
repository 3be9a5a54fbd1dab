/*
 * Chains a count request onto a cloud step that yields a uid. On success it posts to the cloud API
 * with action count, the app id and the uid, and an IvyHttpReceiveHandler hands the reply to the
 * wrapped listener.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.IvyHttpReceiveHandler;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

public class CountRequestListener implements IMyCloud.OnDataLoadedListener {
	final IvyCloud cloud;
	final IMyCloud.OnDataLoadedListener listener;

	public CountRequestListener(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener) {
        this.cloud = cloud;
        this.listener = listener;
    }

    @Override
	public void onFailure(String err) {
		if (this.listener != null) {
			// The upstream error text is dropped, and the wrapped listener gets the fixed code
			// 10004 in its place.
			this.listener.onFailure("10004");
		}
	}

	@Override
	public void onSuccess(String uid) {
        // The params are name/value pairs; the uid sent is read from the cloud object through
        // IvyCloud.getUid, not taken from the uid argument.
        HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL
                , new IvyHttpReceiveHandler(this.listener)
                , new String[]{"v", "1", "a", "count", "appid", this.cloud.getAppID(),
                        "uid", IvyCloud.getUid(this.cloud)});
	}

}
