/*
 * Deferred cloud load for one save slot; run is skipped silently when the facade has no cloud
 * service.
 */
package unnamed;

import com.h.a.z.u.Facade;

public class LoadFromCloudRunnable implements Runnable {

    final Facade facade;

    final int slot;

    public LoadFromCloudRunnable(Facade facade, int slot) {
        this.facade = facade;
        this.slot = slot;
    }

    @Override
    public void run() {
        if (Facade.getCloudService(facade) != null) {
            Facade.getCloudService(facade).loadFromCloud(slot);
        }
    }
}
