package com.h.a.z.u.u;

import com.unity3d.player.UnityPlayer;

/**
 * Sends SDK events to the game's Unity object.
 */
public class UnityMassager {
	public static final String RECEIVER = "IvySDK";

	public static void Send(String method, String msg) {
		// Null becomes empty; RECEIVER must match the name of the game object in the Unity scene.
		UnityPlayer.UnitySendMessage(RECEIVER, method, msg == null ? "" : msg);
	}
}
