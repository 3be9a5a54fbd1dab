/*
 * After a uid lookup succeeds, requests all leaderboard titles in the given language from the
 * cloud API and passes the reply to the caller's listener. A failed lookup becomes failure code
 * "10004" on that listener when one is set.
 */
package unnamed;

import com.h.a.z.u.IMyCloud.OnDataLoadedListener;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.IvyHttpReceiveHandler;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

public class LeaderBoardTitlesListener implements OnDataLoadedListener {

	final IvyCloud cloud;
	final OnDataLoadedListener listener;
	final String lang;
	public LeaderBoardTitlesListener(IvyCloud cloud,OnDataLoadedListener listener, String lang) {
		this.cloud = cloud;
		this.listener = listener;
		this.lang = lang;
	}

	@Override
	public void onFailure(String err) {
		if(listener!=null)
			listener.onFailure("10004");
	}

	@Override
	public void onSuccess(String uid) {
		// The uid parameter is unused; getUid supplies the value sent.
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL
				, new IvyHttpReceiveHandler(listener),
				"v","1",
				"a","title",
				"appid",cloud.getAppID(),
				"uid",IvyCloud.getUid(cloud),
				"lang",lang);
	}

}
