/*
 * Deferred achievement increment: run adds the stored number of steps to the stored achievement
 * through the facade's cloud service, and does nothing when that service is null.
 */
package unnamed;

import com.h.a.z.u.Facade;

public class IncrementAchievementRunnable implements Runnable {

    final Facade facade;

    final String achievementId;

    final int steps;

    public IncrementAchievementRunnable(Facade facade, String achievementId, int steps) {
        this.facade = facade;
        this.achievementId = achievementId;
        this.steps = steps;
    }

    @Override
    public void run() {
        if (Facade.getCloudService(facade) != null) {
            Facade.getCloudService(facade).incrementAchievement(achievementId, steps);
        }
    }
}
