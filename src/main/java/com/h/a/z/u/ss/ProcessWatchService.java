/*
 * Polls on the main thread, every CHECK_MS (5000) milliseconds, whether /proc still holds an entry
 * for the pid.
 */
package com.h.a.z.u.ss;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;

/**
 * Watches the process of the pid it is started with and stops itself once that process is gone.
 */
public class ProcessWatchService extends Service {
	static final long CHECK_MS = 5000;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int pid;

	private final Runnable check = new Runnable() {
		@Override
		public void run() {
			if (new File("/proc/" + pid).exists())
				handler.postDelayed(this, CHECK_MS);
			else
				stopSelf();
		}
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A missing extra gives -1, whose /proc entry does not exist, so the service stops on the
		// first check.
		pid = intent.getIntExtra("pid", -1);
		// Drops any queued check, so a repeated start keeps a single polling chain.
		handler.removeCallbacks(check);
		check.run();
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(check);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
