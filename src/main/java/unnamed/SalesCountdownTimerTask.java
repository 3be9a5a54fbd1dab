/*
 * Timer callback for the sales countdown, fired on the Timer's background thread. It posts a
 * CountdownTickTask to the activity's UI thread, because Android lets views change only there.
 */
package unnamed;

import android.widget.TextView;

import java.util.TimerTask;

class SalesCountdownTimerTask extends TimerTask {
	
	final SalesPopupTask popup;
	final TextView label;
	final boolean isChinese;
	
	SalesCountdownTimerTask(SalesPopupTask popup,TextView label,boolean isChinese){
		this.popup = popup;
		this.label = label;
		this.isChinese = isChinese;
	}
	
	@Override
	public void run() {
		popup.activity.runOnUiThread(
				new CountdownTickTask(this));
	}
}
