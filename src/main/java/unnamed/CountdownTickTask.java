/*
 * Runs on the UI thread once per tick of the sales countdown. It computes the seconds left until
 * the popup's expiry and writes either an expiry message or the zero-padded remaining time into
 * the shared label. On expiry it cancels and purges the shared sales timer so no further ticks
 * run.
 */
package unnamed;

import com.h.a.z.u.IvyCloud;

class CountdownTickTask implements Runnable {
	
	final SalesCountdownTimerTask timerTask;
	
	CountdownTickTask(SalesCountdownTimerTask timerTask){
		this.timerTask = timerTask;
	}

	@Override
	public void run() {
		// expireTime is in seconds, so the current milliseconds are divided by 1000 before
		// subtracting.
		int left = (int)(timerTask.popup.expireTime - (System.currentTimeMillis()/1000L));
		// Only a negative value counts as expired; exactly zero still shows 00:00:00.
		if(left<0)
		{
			timerTask.label.setText(timerTask.isChinese 
					? "已到期！" : "Has Expired!");
			IvyCloud.getSalesTimer(
					timerTask.popup.cloud).cancel();
			IvyCloud.getSalesTimer(
					timerTask.popup.cloud).purge();
		} 
		else {
			String strTxt = timerTask.isChinese ? "剩余" : "Left ";
			// Whole days, hours and minutes are peeled off in turn, e.g. 90061 gives days 1, then
			// 3661 gives hours 1, then 61 gives minutes 1 with 1 second left, shown as "Left 1
			// days 01:01:01".
			int days=0,hours = 0,minutes = 0;
			if(left>=86400){
				days = left/86400;
				left -= days*86400;
			}
			if(left>=3600){
				hours = left/3600;
				left -= hours*3600;
			}
			if(left>=60){
				minutes = left/60;
				left -= minutes*60;
			}
			if(days>0)
				strTxt += days + (timerTask.isChinese ? "天零" : " days ");
			// Values below 10 get a leading zero; hours stay under 24 because whole days were
			// removed first.
			strTxt += hours>9?hours:"0"+hours;
			strTxt += ":";
			strTxt += minutes>9?minutes:"0"+minutes;
			strTxt += ":";
			strTxt += left>9?left:"0"+left;
			timerTask.label.setText(strTxt);
		}
	}

}
