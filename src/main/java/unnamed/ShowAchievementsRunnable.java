/*
 * Deferred request to open the cloud service's achievements screen, skipped when the facade has no
 * cloud service.
 */
package unnamed;

import com.h.a.z.u.Facade;

public class ShowAchievementsRunnable implements Runnable {

    final Facade facade;

    public ShowAchievementsRunnable(Facade facade) {
        this.facade = facade;
    }

    @Override
    public void run() {
        if (Facade.getCloudService(facade) != null) {
            Facade.getCloudService(facade).showAchievements();
        }
    }
}
