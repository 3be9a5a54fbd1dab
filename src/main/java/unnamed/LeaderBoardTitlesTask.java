/*
 * Holds a language and a listener until the Facade completes, then asks
 * IvyCloud.requestAllLeaderBoardsTitles for every board title in that language.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud.OnDataLoadedListener;
import com.h.a.z.u.IvyCloud;

public class LeaderBoardTitlesTask implements Facade.ICompleteListener {
	
	final IvyCloud cloud;
	final String lang;
	final OnDataLoadedListener listener;
	public LeaderBoardTitlesTask(IvyCloud cloud,String lang,OnDataLoadedListener listener){
		this.cloud = cloud;
		this.lang = lang;
		this.listener = listener;
	}
	@Override
	public void success() {
		cloud.requestAllLeaderBoardsTitles(lang,listener);
	}

}
