package unnamed;

import com.game.sdk.cloud.core.Facade;
import com.game.sdk.cloud.core.IvyCloud;

public class SubmitScoreTask implements Facade.ICompleteListener {

	final IvyCloud cloud;
	final String name;
	final long score;
	
	public SubmitScoreTask(IvyCloud cloud, String name, long score) {
		this.cloud = cloud;
		this.name = name;
		this.score = score;
	}

	@Override
	public void success() {
		cloud.submitScore(name, score);
	}

}
