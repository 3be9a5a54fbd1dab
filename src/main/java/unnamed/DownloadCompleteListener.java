/*
 * Reacts to the end of a download that ResourceDownloadHandler queued. On success it passes the
 * saved file's path to IvyCloud.handleResource, together with the type, id and end values from the
 * server reply and the handler's request id. On failure it logs the URL and status and can show a
 * tip as a toast. Other download events are ignored.
 */
package unnamed;

import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.u.CommonUtil;
import com.h.a.z.u.u.PluginUtils;
import com.game.sdk.cloud.core.util.dm.DownloadListener;
import com.game.sdk.cloud.core.util.dm.DownloadTask;

import java.io.File;

class DownloadCompleteListener implements DownloadListener {

	final ResourceDownloadHandler handler;
	final int type;
	final int id;
	final int end;
	final File savePath;
	final String tip;

	DownloadCompleteListener(ResourceDownloadHandler handler,
			int type, int id, int end, File savePath, String tip) {
		this.handler = handler;
		this.type = type;
		this.id = id;
		this.end = end;
		this.savePath = savePath;
		this.tip = tip;
	}

	public void onDownloadCanceled(DownloadTask downloadtask) {
	}

	public void onDownloadFailed(DownloadTask downloadtask) {
		PluginUtils.println("Download [" + downloadtask.getUrl()
				+ "] error : " + downloadtask.getStatus());
		// A null or empty tip means no toast is shown.
		if (tip != null && tip.length() > 0)
			CommonUtil.Toast(tip);
	}

	public void onDownloadPaused(DownloadTask downloadtask) {
	}

	public void onDownloadResumed(DownloadTask downloadtask) {
	}

	public void onDownloadRetry(DownloadTask downloadtask) {
	}

	public void onDownloadStart(DownloadTask downloadtask) {
	}

	public void onDownloadSuccessed(DownloadTask downloadtask) {
		// The cloud and the request id are read from the handler's package-private fields.
		IvyCloud.handleResource(handler.cloud, IvyCloud
				.accessContext(handler.cloud), handler.requestId,
				type, id, end, savePath
						.getAbsolutePath());
	}

	public void onDownloadUpdated(DownloadTask downloadtask, long done, long total) {
	}
}
