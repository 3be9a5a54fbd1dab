/*
 * Once handlePushResult reports success, each entry of the "list" array stored under "ORIGIN_JSON"
 * in PluginConfig becomes one Facade notification, and then the callback fires. The entries come
 * from that store, not from the reply.
 */
package com.h.a.z.u;

import android.content.Context;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;
import com.h.a.z.u.u.PluginUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.PushReceiveListener;

/**
 * Fetches the push config and schedules the notifications it lists.
 */
public class PushController {
	/**
	 * Shared by every controller, so a request running on one blocks request() on all of them;
	 * only request() sets it here.
	 */
	public static boolean isRequesting;

	private final Context context;
	private final Facade.ICallbackListener callback;
	private boolean pending = true;

	public PushController(Context context, Facade.ICallbackListener callback) {
		this.context = context;
		this.callback = callback;
	}

	public static void setPending(PushController controller, boolean pending) { controller.pending = pending; }

	public static void handlePushResult(PushController controller, Context context, boolean ok) { controller.onPushResult(ok); }

	public static void log(String msg) {
		PluginUtils.println("[push] " + msg);
	}

	/** Requests the push config unless a request is running or one has succeeded. */
	public void request() {
		if (isRequesting || !pending)
			return;
		isRequesting = true;
		HttpHelper.makeRequest(false, PluginConfig.CONF_PUSH_URL, new PushReceiveListener(this, context));
	}

	private void onPushResult(boolean ok) {
		if (!ok)
			return;
		try {
			JSONArray list = new JSONObject(PluginConfig.getDB("ORIGIN_JSON", "{}")).optJSONArray("list");
			for (int i = 0; list != null && i < list.length(); i++) {
				JSONObject n = list.getJSONObject(i);
				// key and delay are required: a missing one throws, which skips this entry and all
				// later ones. A missing repeat defaults to 0, and missing texts default to empty.
				Facade.Instance().scheduleNotifDelay(n.getString("key"), n.getLong("delay"), n.optLong("repeat"),
						n.optString("title"), n.optString("content"), n.optString("ticker"));
			}
		} catch (Exception e) {
			log("bad push data : " + e);
		}
		if (callback != null)
			callback.callback("");
	}
}
