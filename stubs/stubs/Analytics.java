/*
 * Stand-in for the analytics services (UMeng, TalkingData and the SDK's event tracking): it
 * keeps and prints each event it receives.
 */
package stubs;

import java.util.ArrayList;
import java.util.List;

public class Analytics {
	public static final List<String> events = new ArrayList<String>();

	public static synchronized void onEvent(String event, String label, long value) {
		String e = event + "," + label + "," + value;
		events.add(e);
		System.out.println("[analytics] " + e);
	}
}
