/*
 * Runnable that shows an ad: it converts the stored int mode and position to the ad enums and
 * attaches a ShowAdListener tied to this task.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.ad.IAd;

public final class ShowAdTask implements Runnable {
	final int mode;
	final int pos;

	public ShowAdTask(int mode, int pos) {
		this.mode = mode;
		this.pos = pos;
	}

	@Override
	public void run() {
		Facade.Instance().showAd(IAd.AD_MODE.valueOf(mode), IAd.AD_POS.valueOf(pos), new ShowAdListener(this));
	}
}
