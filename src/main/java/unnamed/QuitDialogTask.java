/*
 * Runnable quit handler: when the facade has a delegate, the delegate's onQuit takes over.
 * Otherwise a quit dialog is shown on the Facade's current activity with the given listener.
 */
package unnamed;

import com.h.a.z.u.Facade;

public class QuitDialogTask implements Runnable {
	final Facade facade;
	final Facade.ICallbackListener listener;

	public QuitDialogTask(Facade facade, Facade.ICallbackListener listener) {
        this.facade = facade;
        this.listener = listener;
    }

    @Override
	public void run() {
		if (Facade.getDelegate(this.facade) != null) {
			Facade.getDelegate(this.facade).onQuit();
		} else {
			Facade.showQuitDlg(Facade.getActivity(), this.listener);
		}
	}

}
