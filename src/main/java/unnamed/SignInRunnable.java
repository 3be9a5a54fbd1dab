/*
 * Deferred cloud sign-in, skipped silently when the facade has no cloud service.
 */
package unnamed;

import com.h.a.z.u.Facade;

public class SignInRunnable implements Runnable {

    final Facade facade;

    public SignInRunnable(Facade facade) {
        this.facade = facade;
    }

    @Override
    public void run() {
        if (Facade.getCloudService(facade) != null) {
            Facade.getCloudService(facade).signIn();
        }
    }
}
