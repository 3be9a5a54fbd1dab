package com.h.a.z.u;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.h.a.z.u.df.PluginConfig;
import com.ivy.demo.MainActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** Starts the Facade as its users do and waits for what arrives on the HTTP worker thread. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
	@After
	public void restore() {
		// Tests change the payment flag and the default locale; both are reset after each test.
		PluginConfig.HAS_PAYMENT = true;
		Locale.setDefault(Locale.US);
	}

	/** A game's activity initialising the Facade without push and GeoIP. */
	static Activity init(boolean payment) {
		PluginConfig.load(RuntimeEnvironment.getApplication());
		PluginConfig.HAS_PAYMENT = payment;
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		Facade.Instance().onCreate(a, null, null, false);
		// Two seconds of looper time let the tasks posted during start run.
		idle(2);
		return a;
	}

	/** The demo app, started by the intent (null: the launcher's), which initialises with the flag set. */
	static MainActivity launch(Intent intent) {
		MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		idle(2);
		return a;
	}

	static void idle(int seconds) {
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static boolean await(BooleanSupplier done) throws InterruptedException {
		// At most 100 checks, 100 ms apart (about 10 s), each running due main-looper tasks; it
		// returns false instead of failing, so callers assert.
		for (int i = 0; i < 100; i++, Thread.sleep(100), idle(0))
			if (done.getAsBoolean())
				return true;
		return false;
	}
}
