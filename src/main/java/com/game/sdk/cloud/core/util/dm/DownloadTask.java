/*
 * Holds one download's url, save path, id and name, plus a status that DownloadManager moves from
 * pending to running and then to success or failed.
 */
package com.game.sdk.cloud.core.util.dm;

/**
 * A file to download from url to the save path.
 */
public class DownloadTask {
	public static final int STATUS_PENDING = 0, STATUS_RUNNING = 1, STATUS_SUCCESS = 2, STATUS_FAILED = 3;

	private String url;
	private String downloadSavePath;
	private String id;
	private String name;
	/**
	 * Volatile because the worker thread writes it while other threads read it through getStatus.
	 */
	private volatile int status = STATUS_PENDING;

	public String getUrl() { return url; }

	public void setUrl(String url) { this.url = url; }

	public String getDownloadSavePath() { return downloadSavePath; }

	public void setDownloadSavePath(String path) { this.downloadSavePath = path; }

	public String getId() { return id; }

	public void setId(String id) { this.id = id; }

	public String getName() { return name; }

	public void setName(String name) { this.name = name; }

	public int getStatus() { return status; }

	/**
	 * Package-private, so only code in this package can change the status.
	 */
	void setStatus(int status) { this.status = status; }
}
