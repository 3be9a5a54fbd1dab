/*
 * Deferred request to open the cloud service's view of all leaderboards, skipped when the facade
 * has no cloud service.
 */
package unnamed;

import com.h.a.z.u.Facade;

public class ShowAllLeaderBoardsRunnable implements Runnable {

    final Facade facade;

    public ShowAllLeaderBoardsRunnable(Facade facade) {
        this.facade = facade;
    }

    @Override
    public void run() {
        if (Facade.getCloudService(facade) != null) {
            Facade.getCloudService(facade).showAllLeaderBoards();
        }
    }
}
