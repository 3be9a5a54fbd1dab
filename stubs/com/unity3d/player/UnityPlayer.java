/*
 * Stand-in for the Unity engine's player: the game's current activity, and the messages the
 * plug-in sends to the game's scripts, printed and kept.
 */
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
	public static Activity currentActivity;
	public static final List<String> messages = new ArrayList<String>();

	/**
	 * Only records and prints; Unity delivers it to the named object's method.
	 */
	public static synchronized void UnitySendMessage(String object, String method, String msg) {
		String m = object + "." + method + "(" + msg + ")";
		messages.add(m);
		System.out.println("[unity] " + m);
	}
}
