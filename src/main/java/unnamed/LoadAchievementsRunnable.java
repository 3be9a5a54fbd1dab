/*
 * Deferred achievement load: run asks the facade's cloud service to load achievements and deliver
 * them to the stored listener; when there is no cloud service, the listener is never called.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.ICloudService;

public class LoadAchievementsRunnable implements Runnable {

    final Facade facade;

    final ICloudService.OnAchievementsLoadedListener listener;

    public LoadAchievementsRunnable(Facade facade, ICloudService.OnAchievementsLoadedListener listener) {
        this.facade = facade;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (Facade.getCloudService(facade) != null) {
            Facade.getCloudService(facade).loadAchievements(listener);
        }
    }
}
