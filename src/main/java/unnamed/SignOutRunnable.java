/*
 * Deferred cloud sign-out, skipped silently when the facade has no cloud service.
 */
package unnamed;

import com.h.a.z.u.Facade;

public class SignOutRunnable implements Runnable {

    final Facade facade;

    public SignOutRunnable(Facade facade) {
        this.facade = facade;
    }

    @Override
    public void run() {
        if (Facade.getCloudService(facade) != null) {
            Facade.getCloudService(facade).signOut();
        }
    }
}
