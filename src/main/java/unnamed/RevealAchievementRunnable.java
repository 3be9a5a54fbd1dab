/*
 * Deferred reveal of one achievement by id through the facade's cloud service; run does nothing
 * when that service is null.
 */
package unnamed;

import com.h.a.z.u.Facade;

public class RevealAchievementRunnable implements Runnable {

    final Facade facade;

    final String achievementId;

    public RevealAchievementRunnable(Facade facade, String achievementId) {
        this.facade = facade;
        this.achievementId = achievementId;
    }

    @Override
    public void run() {
        if (Facade.getCloudService(facade) != null) {
            Facade.getCloudService(facade).revealAchievement(achievementId);
        }
    }
}
