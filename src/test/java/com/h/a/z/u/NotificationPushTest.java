/*
 * Robolectric tests for scheduled notifications, the push list and the stored province. Each test
 * drives the Facade, PushController, PushReceiveListener or ProvinceReceiveListener, then reads
 * the result from Robolectric's shadows: the AlarmManager's alarms, the posted notifications,
 * started services, logs and toasts. Tests that receive replies also read the PluginConfig store,
 * where the push list is kept under "ORIGIN_JSON" and the province under "_province". The tests
 * share that store and the static PushController.isRequesting flag, so some of them reset entries
 * before acting. The local GameServer must be running before any of them.
 */
package com.h.a.z.u;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.ss.KeepAliveService;
import com.h.a.z.u.ss.ProcessWatchService;
import com.ivy.demo.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.*;

import java.util.*;

import stubs.GameServer;
import unnamed.*;

public class NotificationPushTest extends SdkTestBase {
	@BeforeClass
	public static void server() {
		GameServer.start();
	}

	/** The scheduled alarms by notification key. */
	static Map<String, ScheduledAlarm> alarms() {
		Map<String, ScheduledAlarm> m = new HashMap<String, ScheduledAlarm>();
		// A later alarm with the same key overwrites an earlier one in the map, and an alarm whose
		// intent lacks the key extra lands under the null key.
		for (ScheduledAlarm a : shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getScheduledAlarms())
			m.put(shadowOf(a.operation).getSavedIntent().getStringExtra(KeepAliveService.KEY), a);
		return m;
	}

	@Test
	public void alarmPostsNotificationThatReopensAppWithKey() throws Exception {
		launch(null);
		ScheduledAlarm alarm = alarms().get("testNotif1");
		// 86400000 ms is 24 hours, so the alarm repeats daily.
		assertEquals(86400000L, alarm.interval);
		// Starts the service with the alarm's own saved intent, which is what delivery of the
		// alarm would do.
		ServiceController<KeepAliveService> s = Robolectric.buildService(KeepAliveService.class,
				shadowOf(alarm.operation).getSavedIntent()).create().startCommand(0, 1);
		// SdkTestBase.await polls up to 100 times, 100 ms apart (about 10 s), idling the main
		// looper each time, because the service's work finishes asynchronously.
		assertTrue(await(() -> ShadowLog.getLogsForTag("IvySDK").stream().anyMatch(l -> l.msg.equals("alive!"))));
		s.destroy();
		Notification n = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
				.getAllNotifications().get(0);
		// Joining title and text with "|" lets one assertion check both.
		assertEquals("自定义消息标题|这是自定义消息内容。", n.extras.getString(Notification.EXTRA_TITLE) + "|"
				+ n.extras.getString(Notification.EXTRA_TEXT));
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
		// Reopens the app through the notification's content intent, so the key it carries should
		// reach the Facade and the callbacks.
		launch(open);
		assertEquals("testNotif1", Facade.Instance().getXData());
		assertTrue(ShadowToast.showedToast("Activity Call back : testNotif1"));
		assertTrue(ShadowToast.showedToast("Get extra data : testNotif1"));
	}

	@Test
	public void repeatSetsIntervalSameKeyReplacesCancelRemoves() {
		// Without push or GeoIP, the only alarms are the ones this test schedules.
		init(false);
		Facade f = Facade.Instance();
		// The third argument becomes the alarm's repeat interval, and 0 gives a one-time alarm.
		f.scheduleNotifDelay("a", 5000, 0, "t", "c", "x");
		assertEquals(0, alarms().get("a").interval);
		// Scheduling key "a" again replaces its alarm rather than adding one. That is why the
		// count after adding "b" is 2 and "a" now repeats every 60000 ms.
		f.scheduleNotifDelay("a", 1000, 60000, "t", "c", "x");
		f.scheduleNotifDelay("b", 1000, 0, "t", "c", "x");
		assertEquals(2, alarms().size());
		assertEquals(60000, alarms().get("a").interval);
		f.cancelSchedule("a");
		assertEquals("[b]", alarms().keySet().toString());
	}

	@Test
	public void pushStoresListSchedulesItAndWatchesProcess() throws Exception {
		// isRequesting is static, so a push request left running by an earlier test must end
		// before this one starts.
		assertTrue(await(() -> !PushController.isRequesting));
		PluginConfig.load(RuntimeEnvironment.getApplication());
		// Clearing the stored list means the check at 87 can only pass if this launch downloads
		// and stores it again.
		PluginConfig.removeDB("ORIGIN_JSON");
		launch(null);
		Intent[] watch = new Intent[1];
		// A one-element array lets the lambda keep the intent it took, since getNextStartedService
		// removes each intent from the queue as it returns it.
		assertTrue(await(() -> (watch[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null));
		assertEquals(ProcessWatchService.class.getName(), watch[0].getComponent().getClassName());
		assertEquals(android.os.Process.myPid(), watch[0].getIntExtra("pid", 0));
		assertTrue(PluginConfig.getDB("ORIGIN_JSON", "").contains("\"key\":\"daily\""));
		assertEquals(86400000L, alarms().get("daily").interval);
		assertEquals(0L, alarms().get("comeback").interval);
		// A real OS process gives the watch service a live pid to check. The host must have a
		// sleep command.
		Process p = new ProcessBuilder("sleep", "60").start();
		ServiceController<ProcessWatchService> s = Robolectric.buildService(ProcessWatchService.class,
				new Intent().putExtra("pid", (int) p.pid())).create().startCommand(0, 1);
		// Six seconds of looper time with the process alive must leave the service running. After
		// the process is killed and reaped at 96, another six seconds must see the service stop
		// itself.
		idle(6);
		assertFalse(shadowOf(s.get()).isStoppedBySelf());
		p.destroy();
		p.waitFor();
		idle(6);
		assertTrue(shadowOf(s.get()).isStoppedBySelf());
	}

	@Test
	public void shortPushReplyKeepsStoredListAndFailureEndsQuietly() throws Exception {
		Activity a = init(false);
		String old = "{\"list\":[{\"key\":\"old\",\"delay\":1000}]}";
		PluginConfig.putDB("ORIGIN_JSON", old);
		List<String> told = new ArrayList<String>();
		PushController c = new PushController(a, told::add);
		// The flag is set by hand so the test can see the listener clear it.
		PushController.isRequesting = true;
		// Three bytes are too short to be a push list. The stored list stays unchanged, and an
		// alarm for its "old" entry exists afterwards.
		new PushReceiveListener(c, a).onSuccess(new byte[] { 1, 2, 3 });
		assertFalse(PushController.isRequesting);
		assertEquals(old, PluginConfig.getDB("ORIGIN_JSON", ""));
		assertTrue(alarms().containsKey("old"));
		c.request();
		assertFalse(PushController.isRequesting);
		new PushReceiveListener(new PushController(a, told::add), a).onFailure("HTTP 500");
		// Across the short reply, the request and the failure, the callback passed to the
		// controllers runs exactly once.
		assertEquals(1, told.size());
	}

	@Test
	public void initStoresProvince() throws Exception {
		PluginConfig.load(RuntimeEnvironment.getApplication());
		PluginConfig.removeDB("_province");
		launch(null);
		// The local server answers a loopback client with the "geoip.loopback" line of its data
		// file, which should be stored as "beijing".
		assertTrue(await(() -> "beijing".equals(PluginConfig.getDB("_province", null))));
	}

	@Test
	public void provinceByReplyForm() throws Exception {
		PluginConfig.load(RuntimeEnvironment.getApplication());
		String[] replies = { "GeoIP: CN, Inner Mongolia, Hohhot, 40.8", "GeoIP: CN, Guangdong, Shenzhen", "GeoIP: Shanghai, CN",
				"GeoIP: CN", "CN, Beijing, Beijing", "" };
		String[] stored = { "neimenggu", "guangdong", "shanghai", null, null, "old" };
		for (int i = 0; i < replies.length; i++) {
			// "old" is reset each round, so a null read proves the reply removed the entry and an
			// "old" read proves it was left alone.
			PluginConfig.putDB("_province", "old");
			// Non-empty replies are padded to 60 characters, as the local server pads its own. For
			// example, "GeoIP: CN, Guangdong, Shenzhen" is stored as "guangdong", a bare "GeoIP:
			// CN" removes the entry, a reply without the "GeoIP: " marker removes it, and an empty
			// reply keeps "old".
			new ProvinceReceiveListener().onSuccess((replies[i].isEmpty() ? "" : String.format("%-60s", replies[i])).getBytes("UTF-8"));
			assertEquals(replies[i], stored[i], PluginConfig.getDB("_province", null));
		}
		// The same Beijing reply without the padding also leaves no province stored.
		new ProvinceReceiveListener().onSuccess("GeoIP: CN, Beijing, Beijing".getBytes("UTF-8"));
		assertNull(PluginConfig.getDB("_province", null));
		PluginConfig.putDB("_province", "old");
		// A failed request removes the stored province too.
		new ProvinceReceiveListener().onFailure("timeout");
		assertNull(PluginConfig.getDB("_province", null));
	}
}
