package unnamed;

import com.game.sdk.cloud.core.IMyCloud;
import com.game.sdk.cloud.core.IvyCloud;

public class ScoreSubmitDefaultListener implements IMyCloud.OnDataLoadedListener {

	final IvyCloud cloud;
	final String name;
	final long score;
	
	public ScoreSubmitDefaultListener(IvyCloud cloud, String name, long score) {
		this.cloud = cloud;
		this.name = name;
		this.score = score;
	}
	
	@Override
	public void onFailure(String arg0) {
		
	}

	@Override
	public void onSuccess(String arg0) {
		cloud.submitScore(name, score, "", null);
	}

}
