/*
 * Settings are read once from the JSON asset into static fields. The "ivy_db" preferences are kept
 * as an in-memory HashMap, which every accessor reads and writes under the class lock. load must
 * run first, because db and prefs stay null until it does.
 */
package com.h.a.z.u.df;

import android.content.Context;
import android.content.SharedPreferences;

import com.h.a.z.u.u.HttpHelper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's config asset and the SDK's key-value store. putDB changes the store at once;
 * saveDB makes it last.
 */
public class PluginConfig {
	public static final String CONFIG_ASSET = "plugin_config.json";

	public static String APP_ID;
	public static String CLOUD_API_URL;
	public static String CONF_PUSH_URL;
	public static String GEOIP_URL;
	public static String MORE_GAME_URL;
	public static boolean HAS_PAYMENT;
	public static long LOAD_TIME_OUT;
	public static long INIT_DELAY;
	public static JSONObject PRODUCTS = new JSONObject();

	private static SharedPreferences prefs;
	private static Map<String, Object> db;

	public static synchronized void load(Context context) {
		// Only a fully parsed asset sets prefs, so later calls return here, while a call that
		// failed may be retried.
		if (prefs != null)
			return;
		try {
			JSONObject conf = new JSONObject(new String(HttpHelper.readAll(context.getAssets().open(CONFIG_ASSET)), "UTF-8"));
			APP_ID = conf.getString("appid");
			CLOUD_API_URL = conf.getString("cloud_api_url");
			CONF_PUSH_URL = conf.getString("push_url");
			GEOIP_URL = conf.getString("geoip_url");
			MORE_GAME_URL = conf.getString("more_game_url");
			// has_payment is the only key that may be absent, and it defaults to false; every
			// other key throws if it is missing.
			HAS_PAYMENT = conf.optBoolean("has_payment");
			LOAD_TIME_OUT = conf.getLong("load_time_out");
			INIT_DELAY = conf.getLong("init_delay");
			PRODUCTS = conf.getJSONObject("products");
		} catch (Exception e) {
			throw new IllegalStateException("bad " + CONFIG_ASSET, e);
		}
		prefs = context.getSharedPreferences("ivy_db", Context.MODE_PRIVATE);
		// A copy, so edits stay in memory until saveDB.
		db = new HashMap<String, Object>(prefs.getAll());
	}

	public static synchronized boolean getDB(String key, boolean def) {
		Object v = db.get(key);
		// A stored value of another type yields def: "true" saved as a String reads back here as
		// def.
		return v instanceof Boolean ? (Boolean) v : def;
	}

	public static synchronized String getDB(String key, String def) {
		Object v = db.get(key);
		return v instanceof String ? (String) v : def;
	}

	public static synchronized void putDB(String key, String value) {
		db.put(key, value);
	}

	public static synchronized void putDB(String key, boolean value) {
		db.put(key, value);
	}

	public static synchronized void removeDB(String key) {
		db.remove(key);
	}

	public static synchronized void saveDB() {
		// clear() comes first, so keys dropped by removeDB also leave the file; commit writes
		// synchronously.
		SharedPreferences.Editor editor = prefs.edit().clear();
		for (Map.Entry<String, Object> e : db.entrySet()) {
			if (e.getValue() instanceof Boolean)
				editor.putBoolean(e.getKey(), (Boolean) e.getValue());
			else
				editor.putString(e.getKey(), (String) e.getValue());
		}
		editor.commit();
	}
}
