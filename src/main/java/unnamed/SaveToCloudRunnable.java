/*
 * Deferred cloud save of one string into one slot through the facade's cloud service, skipped
 * silently when that service is null.
 */
package unnamed;

import com.h.a.z.u.Facade;

public class SaveToCloudRunnable implements Runnable {

    final Facade facade;

    final int slot;

    final String data;

    public SaveToCloudRunnable(Facade facade, int slot, String data) {
        this.facade = facade;
        this.slot = slot;
        this.data = data;
    }

    @Override
    public void run() {
        if (Facade.getCloudService(facade) != null) {
            Facade.getCloudService(facade).saveToCloud(slot, data);
        }
    }
}
