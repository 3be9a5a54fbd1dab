/*
 * Handles the cloud reply to a resource request. A JSON reply with a non-empty url counts as
 * success. If autoDownload is set, the file lives in the app files dir under p/, named by the MD5
 * of the URL. A file that already exists goes to IvyCloud.handleResource at once; otherwise a
 * DownloadTask is queued and DownloadCompleteListener finishes the job. The listener gets the raw
 * reply as soon as a url is found, before any download ends.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.u.CommonUtil;
import com.h.a.z.u.u.HttpHelper;
import com.h.a.z.u.u.PluginUtils;
import com.game.sdk.cloud.core.util.dm.DownloadManager;
import com.game.sdk.cloud.core.util.dm.DownloadTask;

import java.io.File;

import org.json.JSONObject;

/**
 * 资源请求的返回结果处理器，需要时下载资源文件
 *
 */
public class ResourceDownloadHandler implements HttpHelper.IReceiveListener {
	
	final IvyCloud cloud;
	final IMyCloud.OnDataLoadedListener listener;
	final boolean autoDownload;
	final int requestId;
	
	public ResourceDownloadHandler(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener, boolean autoDownload, int requestId) {
		this.cloud = cloud;
		this.listener = listener;
		this.autoDownload = autoDownload;
		this.requestId = requestId;
	}

	@Override
	public void onFailure(String err) {
		if(listener != null) {
			listener.onFailure("10002");
		}
	}

	@Override
	public void onSuccess(byte[] result) throws Exception {
		String r = "";
		if(result != null && result.length > 0) {
			r = new String(result).trim();
			try {
				JSONObject jo = new JSONObject(r);
				String url = jo.optString("url");
				if(url != null && url.length() > 0) {
					if(autoDownload) {
						// getInt throws if a key is missing or is not an int, and the catch below
						// then turns that into failure 10003.
						int id = jo.getInt("id");
						int end = jo.getInt("end");
						int type = jo.getInt("type");
						
						String dir = IvyCloud.accessContext(cloud).getFilesDir().getAbsolutePath() + "/p/";

						// The same URL always maps to the same file name, so a file downloaded
						// earlier is reused.
						String rid = CommonUtil.md5(url);
						File savePath = new File(dir + rid);
						if(savePath.exists() && savePath.isFile()) {
							IvyCloud.handleResource(cloud, IvyCloud.accessContext(cloud), requestId, type, id, end, savePath.getAbsolutePath());
						} else {
							String tip = jo.optString("tip");
							DownloadTask task = new DownloadTask();
							task.setUrl(url);
							task.setDownloadSavePath(savePath.getAbsolutePath());
							task.setId(rid);
							task.setName(rid);
							DownloadManager.getInstance().addDownloadTask(
									task,
									new DownloadCompleteListener(
											this,
											type, 
											id, 
											end, 
											savePath, 
											tip));
						}
					}
					if(listener != null) {
						listener.onSuccess(r);
					}
					// Returning here skips the failure report below.
					return;
				} 
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Reached on an empty body, bad JSON or an empty url. The body is logged and 10003 is
		// reported.
		if(listener != null) {
			PluginUtils.println(r);
			listener.onFailure("10003");
		}
	}
}
