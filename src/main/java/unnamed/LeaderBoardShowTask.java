/*
 * Deferred action that opens the leaderboard for the stored board id once the Facade reports
 * completion.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IvyCloud;

public class LeaderBoardShowTask implements Facade.ICompleteListener {
	
	final IvyCloud cloud;
	final String boardId;
	public LeaderBoardShowTask(IvyCloud cloud,String boardId){
		this.cloud = cloud;
		this.boardId = boardId;
	}

	@Override
	public void success() {
		cloud.showLeaderBoards(boardId);
	}

}
