/*
 * Deferred request to show one leaderboard by id through the facade's cloud service; when there is
 * no service, run does nothing.
 */
package unnamed;

import com.h.a.z.u.Facade;

public class ShowLeaderBoardsRunnable implements Runnable {

    final Facade facade;

    final String leaderboardId;

    public ShowLeaderBoardsRunnable(Facade facade, String leaderboardId) {
        this.facade = facade;
        this.leaderboardId = leaderboardId;
    }

    @Override
    public void run() {
        if (Facade.getCloudService(facade) != null) {
            Facade.getCloudService(facade).showLeaderBoards(leaderboardId);
        }
    }
}
