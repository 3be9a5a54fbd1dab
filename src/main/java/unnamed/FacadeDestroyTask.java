/*
 * Runnable teardown: lets the facade's delegate, when there is one, run onDestroy, then sets the
 * Facade's stored activity to null.
 */
package unnamed;

import com.h.a.z.u.Facade;

public class FacadeDestroyTask implements Runnable {
	final Facade facade;

	public FacadeDestroyTask(Facade facade) {
		this.facade = facade;
	}

	@Override
	public void run() {
		if (Facade.getDelegate(facade) != null) {
			Facade.getDelegate(facade).onDestroy();
		}
		Facade.setActivity(null);
	}
}
