/*
 * Downloads each DownloadTask on its own new thread, and a shared set of running ids drops a
 * second add of an id until the first finishes. The worker streams the HTTP body into a ".part"
 * file beside the save path, reporting progress after each chunk, and renames it onto the save
 * path only after the whole body is read. Status goes to running, then success or failed, and each
 * listener call is made on the worker thread.
 */
package com.game.sdk.cloud.core.util.dm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
 * Downloads files on background threads; a task whose id is already downloading is not started
 * again.
 */
public class DownloadManager {
	private static DownloadManager instance;
	/**
	 * Adds happen on the caller's thread and removals on worker threads, so both lock the set
	 * itself.
	 */
	private final Set<String> running = new HashSet<String>();

	public static synchronized DownloadManager getInstance() {
		if (instance == null)
			instance = new DownloadManager();
		return instance;
	}

	public void addDownloadTask(final DownloadTask task, final DownloadListener listener) {
		synchronized (running) {
			// Set.add returns false for an id already present, so a duplicate returns without
			// starting a thread or calling the listener.
			if (!running.add(task.getId()))
				return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					download(task, listener);
				} finally {
					// In finally, so the id is freed even when a listener throws, and the same id
					// can then be added again.
					synchronized (running) {
						running.remove(task.getId());
					}
				}
			}
		}, "download-" + task.getName()).start();
	}

	private void download(DownloadTask task, DownloadListener listener) {
		task.setStatus(DownloadTask.STATUS_RUNNING);
		listener.onDownloadStart(task);
		File dest = new File(task.getDownloadSavePath());
		// dest appears only when complete, because a failure deletes this partial file instead.
		File part = new File(dest.getPath() + ".part");
		try {
			dest.getParentFile().mkdirs();
			HttpURLConnection conn = (HttpURLConnection) new URL(task.getUrl()).openConnection();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new Exception("HTTP " + conn.getResponseCode());
			// getContentLength gives -1 when the server sends no length, and listeners then get -1
			// as total.
			long total = conn.getContentLength(), done = 0;
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(part);
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
				done += n;
				listener.onDownloadUpdated(task, done, total);
			}
			out.close();
			in.close();
			if (!part.renameTo(dest))
				throw new Exception("cannot write " + dest);
			task.setStatus(DownloadTask.STATUS_SUCCESS);
			listener.onDownloadSuccessed(task);
		} catch (Exception e) {
			part.delete();
			task.setStatus(DownloadTask.STATUS_FAILED);
			listener.onDownloadFailed(task);
		}
	}
}
