/*
 * Deferred submission of a long score to one leaderboard id, skipped when the facade has no cloud
 * service.
 */
package unnamed;

import com.h.a.z.u.Facade;

public class SubmitScoreRunnable implements Runnable {

    final Facade facade;

    final String leaderboardId;

    final long score;

    public SubmitScoreRunnable(Facade facade, String leaderboardId, long score) {
        this.facade = facade;
        this.leaderboardId = leaderboardId;
        this.score = score;
    }

    @Override
    public void run() {
        if (Facade.getCloudService(facade) != null) {
            Facade.getCloudService(facade).submitScore(leaderboardId, score);
        }
    }
}
