package com.game.sdk.cloud.core.util.dm;

/**
 * The steps of a download, called on its background thread.
 */
public interface DownloadListener {
	void onDownloadStart(DownloadTask task);

	/**
	 * total is the content length the server reports, and -1 when it reports none.
	 */
	void onDownloadUpdated(DownloadTask task, long done, long total);

	void onDownloadSuccessed(DownloadTask task);

	void onDownloadFailed(DownloadTask task);
}
