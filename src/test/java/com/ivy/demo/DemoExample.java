/*
 * Launches the demo's MainActivity against the local GameServer, taps every child of the buttons
 * container in order, and prints each button's label with the latest toast, without asserting
 * anything.
 */
package com.ivy.demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.GameServer;

/** The demo app's start: launches MainActivity, taps each button and prints its toast. */
@RunWith(RobolectricTestRunner.class)
public class DemoExample {
	@Test
	public void tapEachButton() throws Exception {
		GameServer.start();
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		ViewGroup buttons = a.findViewById(R.id.buttons);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			Button b = (Button) buttons.getChildAt(i);
			// Only a rise in the toast count ends the wait early. If no toast appears within about
			// 5 s, the printed text is the previous button's toast, or null.
			int shown = ShadowToast.shownToastCount();
			b.performClick();
			for (int n = 0; n < 50 && ShadowToast.shownToastCount() == shown; n++) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idle();
			}
			System.out.println("[demo] " + b.getText() + " -> " + ShadowToast.getTextOfLatestToast());
		}
	}
}
