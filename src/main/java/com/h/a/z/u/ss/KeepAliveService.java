/*
 * Every start intent with a KEY extra posts one notification, and an AliveTimerTask runs each
 * minute from creation until onDestroy cancels the timer. START_STICKY lets the system restart the
 * service after a kill with a null intent, which onStartCommand skips.
 */
package com.h.a.z.u.ss;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.h.a.z.u.Facade;

import java.util.Timer;

import unnamed.AliveTimerTask;

/**
 * Posts the SDK's scheduled notifications; tapping one opens the launcher activity with its key.
 */
public class KeepAliveService extends Service {
	/**
	 * Extras of the start intent; only KEY is required to post.
	 */
	public static final String KEY = "key", TITLE = "title", CONTENT = "content", TICKER = "ticker";
	private static final String CHANNEL = "ivy";
	private Timer timer;

	@Override
	public void onCreate() {
		super.onCreate();
		timer = new Timer();
		// First run at once, then every 60000 ms.
		timer.schedule(new AliveTimerTask(this), 0, 60000);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.getStringExtra(KEY) != null)
			post(intent);
		return START_STICKY;
	}

	private void post(Intent intent) {
		String key = intent.getStringExtra(KEY);
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Recreating an existing channel does nothing, so this is safe to repeat on each post.
		nm.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
		Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName())
				.putExtra(Facade.EXTRA_NOTIF_KEY, key);
		Notification n = new Notification.Builder(this, CHANNEL).setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(intent.getStringExtra(TITLE)).setContentText(intent.getStringExtra(CONTENT))
				.setTicker(intent.getStringExtra(TICKER)).setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(this, key.hashCode(), open,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
				.build();
		// The key's hash is both the notification id and the request code, so posting a key again
		// replaces its notification and refreshes the tap intent's extras.
		nm.notify(key.hashCode(), n);
	}

	@Override
	public void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
