package com.h.a.z.u.u;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;

public class JSONHelper {
	/**
	 * A JSON array of the items, each an object of its public fields.
	 */
	public static String toJSON(Object[] items) {
		JSONArray arr = new JSONArray();
		try {
			for (Object item : items) {
				JSONObject jo = new JSONObject();
				// Public fields only, inherited ones included; a null item or a failing field ends
				// the loop, and the items converted so far are returned.
				for (Field f : item.getClass().getFields())
					jo.put(f.getName(), f.get(item));
				arr.put(jo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arr.toString();
	}
}
