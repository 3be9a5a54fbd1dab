/*
 * Tests each IvyCloud request against a fresh GameServer stub, with listeners that queue every
 * answer as text so the test thread can wait on it. Before each test the Facade, IvyCloud and
 * PluginConfig singletons are cleared by reflection, the server is restarted, and Facade.onCreate
 * runs until isInited holds. Answers are read with ask, which waits up to ten seconds, or with
 * now, which takes only an answer already queued when the call returns. Network failures come from
 * pointing CLOUD_API_URL at a local port that was just closed.
 */
package com.h.a.z.u;

import static com.h.a.z.u.IMyCloud.SUBMIT_RESULT.FAILURE;
import static com.h.a.z.u.IMyCloud.SUBMIT_RESULT.SUCCESS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.h.a.z.u.df.PluginConfig;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import stubs.GameServer;

/** Every IvyCloud call, through the SDK's step and reply classes, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class IvyCloudTest {
	/** Keeps what reaches any of the three listener types, as text. */
	static class L implements IMyCloud.OnDataLoadedListener, IMyCloud.OnVerifiedListener, IMyCloud.OnSubmitListener {
		/**
		 * The queue is unbounded and thread-safe, so answers from request threads or the looper
		 * can be added while the test thread blocks in get.
		 */
		final BlockingQueue<String> q = new LinkedBlockingQueue<>();
		public void onSuccess(String s) { q.add(s); }
		/**
		 * Failures get a fail prefix so a code such as fail 10002 can be told apart from a
		 * successful answer.
		 */
		public void onFailure(String e) { q.add("fail " + e); }
		public void onVerified(boolean v) { q.add("" + v); }
		public void onResult(IMyCloud.SUBMIT_RESULT r) { q.add(r.name()); }

		String get() throws InterruptedException {
			// Waits at most ten seconds and fails the test with no answer instead of blocking
			// forever.
			String s = q.poll(10, TimeUnit.SECONDS);
			assertNotNull("no answer", s);
			return s;
		}
	}

	IvyCloud cloud;

	@Before
	public void setUp() throws Exception {
		reset();
		GameServer.stop();  // a fresh server: its first login is "u1"
		GameServer.start();
		init();
		cloud = IvyCloud.Instance();
	}

	@After
	public void tearDown() throws Exception {
		GameServer.stop();
		reset();
	}

	/** The SDK's singletons outlive a Robolectric test: start each test from none. */
	static void reset() throws Exception {
		for (Field f : new Field[] { Facade.class.getDeclaredField("instance"),
				IvyCloud.class.getDeclaredField("instance"), PluginConfig.class.getDeclaredField("prefs") }) {
			f.setAccessible(true);
			f.set(null, null);
		}
	}

	static void init() {
		Facade.Instance().onCreate(Robolectric.buildActivity(Activity.class).setup().get(), null, null, false);
		// Advances virtual time past INIT_DELAY by 500 ms so the delayed init has run before
		// isInited is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PluginConfig.INIT_DELAY + 500));
		assertTrue(Facade.Instance().isInited());
	}

	/** The answer the call's listener gets. */
	static String ask(Consumer<L> call) throws InterruptedException {
		L l = new L();
		call.accept(l);
		return l.get();
	}

	/** The answer given before the call returns (no request), or null. */
	static String now(Consumer<L> call) {
		L l = new L();
		call.accept(l);
		// poll with no timeout returns null at once if nothing is queued, so only answers given
		// before the call returned count.
		return l.q.poll();
	}

	static String closedUrl() throws Exception {
		// Binding to port 0 picks a free port; closing the socket on return leaves a URL on which
		// nothing listens.
		try (ServerSocket s = new ServerSocket(0)) {
			return "http://127.0.0.1:" + s.getLocalPort() + "/cloud";
		}
	}

	@Test
	public void signInLogsInOnceThenAnswersTheKeptUid() throws Exception {
		assertEquals("u1", ask(l -> cloud.signInCloud("t", l)));
		assertEquals("u1", IvyCloud.getUid(cloud));
		// The second sign-in answers from the kept uid before returning.
		assertEquals("u1", now(l -> cloud.signInCloud("t", l)));
	}

	@Test
	public void failedSignInIs10004AndNetworkFailure10002() throws Exception {
		String url = PluginConfig.CLOUD_API_URL;
		PluginConfig.CLOUD_API_URL = closedUrl();
		try {
			// With no server, sign-in itself fails with 10002, while calls that must sign in first
			// fail with 10004. Submits answer FAILURE, verifyMail answers false, and the uid stays
			// empty.
			assertEquals("fail 10002", ask(l -> cloud.signInCloud("", l)));  // the step; the calls say 10004
			assertEquals("fail 10004", ask(l -> cloud.requestNotice(l)));
			assertEquals("fail 10004", ask(l -> cloud.requestName(l)));
			assertEquals("fail 10004", ask(l -> cloud.requestLeaderBoardsData("weekly", 0, 9, l)));
			assertEquals("fail 10004", ask(l -> cloud.requestMail(0, 9, l)));
			assertEquals("FAILURE", ask(l -> cloud.submitName("Neo", l)));
			assertEquals("false", ask(l -> cloud.verifyMail(1, l)));
			assertEquals("", IvyCloud.getUid(cloud));
			IvyCloud.setUid(cloud, "u7");  // signed in: the request itself fails
			assertEquals("fail 10002", ask(l -> cloud.requestMail(0, 9, l)));
			assertEquals("fail 10002", ask(l -> cloud.requestNotice(l)));
			assertEquals("fail 10002", ask(l -> cloud.requestExtra(1, l)));
			assertEquals("fail 10002", ask(l -> cloud.requestMSecTime(l)));
			// Submits report FAILURE rather than a code, whether or not a uid is set.
			assertEquals("FAILURE", ask(l -> cloud.submitScore("weekly", 1, "", l)));
		} finally {
			PluginConfig.CLOUD_API_URL = url;
		}
	}

	@Test
	public void boardIsCachedUntilAScoreIsSubmitted() throws Exception {
		// The first request fetches the board and stores its JSON under .IVY.LEADBOARD.weekly; the
		// next request is answered from that store before the call returns.
		assertEquals("[]", ask(l -> cloud.requestLeaderBoardsData("weekly", 0, 9, l)));
		assertEquals("[]", PluginConfig.getDB(".IVY.LEADBOARD.weekly", (String) null));
		assertEquals("[]", now(l -> cloud.requestLeaderBoardsData("weekly", 0, 9, l)));
		L s = new L();
		Thread[] http = new Thread[1];
		// The listener records the thread that delivered the result so it can be joined below.
		cloud.submitScore("weekly", 500, "", r -> { http[0] = Thread.currentThread(); s.onResult(r); });
		assertEquals("SUCCESS", s.get());
		http[0].join(10000);  // the handler marks the boards dirty once its listener has heard
		String board = "[{\"uid\":\"u1\",\"name\":\"\",\"score\":500,\"rank\":0}]";
		// With the boards dirty, the next request goes to the server again and the refreshed board
		// replaces the stored copy.
		assertEquals(board, ask(l -> cloud.requestLeaderBoardsData("weekly", 0, 9, l)));
		assertEquals(board, PluginConfig.getDB(".IVY.LEADBOARD.weekly", ""));
		String url = PluginConfig.CLOUD_API_URL;
		PluginConfig.CLOUD_API_URL = closedUrl();  // clean again: no request is made
		try {
			assertEquals(board, now(l -> cloud.requestLeaderBoardsData("weekly", 0, 9, l)));
		} finally {
			PluginConfig.CLOUD_API_URL = url;
		}
	}

	@Test
	public void leaderBoardsPrevRanksAllCountAndTitles() throws Exception {
		assertEquals("[{\"uid\":\"p1\",\"name\":\"Alice\",\"score\":900,\"rank\":0},"
				+ "{\"uid\":\"p2\",\"name\":\"Bob\",\"score\":750,\"rank\":1}]",
				ask(l -> cloud.requestPrevLeaderBoardsData("weekly", 0, 1, l)));
		assertEquals("SUCCESS", ask(l -> cloud.submitScore("weekly", 500, "", l)));
		assertEquals("SUCCESS", ask(l -> cloud.submitScore("stage", 700, "lvl", l)));
		// Here the all-boards data holds a single entry for u1 with 700, the higher of the two
		// scores submitted.
		assertEquals("[{\"uid\":\"u1\",\"name\":\"\",\"score\":700,\"rank\":0}]",
				ask(l -> cloud.requestAllLeaderBoardsData(0, 9, l)));
		assertEquals("1", ask(l -> cloud.requestLeaderBoardsCount("weekly", l)));
		assertEquals("每周之星", ask(l -> cloud.requestLeaderBoardsTitle("weekly", "zh", l)));
		assertEquals("{\"weekly\":\"Weekly Stars\",\"total\":\"All-time Best\",\"stage\":\"Stage Masters\"}",
				ask(l -> cloud.requestAllLeaderBoardsTitles("en", l)));
	}

	@Test
	public void scoreWithoutListenerReachesTheServer() throws Exception {
		assertEquals("u1", ask(l -> cloud.signInCloud("", l)));  // else the polls below log in too
		// With no listener there is nothing to wait on, so the loop polls the all-boards data
		// every 50 ms, up to 100 times, until 1234 shows up.
		cloud.submitScore("total", 1234);
		String all = "";
		for (int i = 0; i < 100 && !all.contains("1234"); i++) {
			Thread.sleep(50);
			all = ask(l -> cloud.requestAllLeaderBoardsData(0, 9, l));
		}
		assertEquals("[{\"uid\":\"u1\",\"name\":\"\",\"score\":1234,\"rank\":0}]", all);
	}

	@Test
	public void nameUserDataAndCode() throws Exception {
		assertEquals("", ask(l -> cloud.requestName(l)));
		assertEquals("SUCCESS", ask(l -> cloud.submitName("Neo", l)));
		assertEquals("Neo", ask(l -> cloud.requestName(l)));

		// The first save with false succeeds. A second save answers FAILURE before returning, and
		// the later server read still returns A.
		assertEquals("SUCCESS", ask(l -> cloud.saveUserData("A", false, l)));
		assertEquals("FAILURE", now(l -> cloud.saveUserData("B", false, l)));  // a local copy is kept
		assertEquals("A", ask(l -> cloud.requestUserData(true, l)));
		assertEquals("SUCCESS", ask(l -> cloud.saveUserData("C", true, l)));
		// The local store is overwritten by hand: a false read returns it unchanged, while a true
		// read fetches C from the server and stores it locally, as the last false read shows.
		PluginConfig.putDB(".IVY.USERDATA", "local");
		assertEquals("local", now(l -> cloud.requestUserData(false, l)));
		assertEquals("C", ask(l -> cloud.requestUserData(true, l)));  // the server's copy, kept
		assertEquals("C", now(l -> cloud.requestUserData(false, l)));

		assertEquals("true", ask(l -> cloud.verifyCode("123456", l)));
		assertEquals("false", ask(l -> cloud.verifyCode("654321", l)));
	}

	@Test
	public void extraTimeNoticeFeedback() throws Exception {
		assertEquals("{\"ads\":1,\"interval\":60}", ask(l -> cloud.requestExtra(1, l)));
		// With a key given, requestExtra answers a single value instead of the whole JSON.
		assertEquals("50", ask(l -> cloud.requestExtra(1, "level_cap", l)));
		assertEquals("Spring Festival", ask(l -> cloud.requestExtra(2, "name", l)));
		long before = System.currentTimeMillis();
		long t = Long.parseLong(ask(l -> cloud.requestMSecTime(l)));
		// The server time must fall between the two local clock reads taken around the request.
		assertTrue(before <= t && t <= System.currentTimeMillis());
		assertEquals("Welcome! Double coins this weekend.", ask(l -> cloud.requestNotice(l)));
		assertEquals("1", ask(l -> cloud.feedbackCloud(IMyCloud.CONTACT_TYPE.EMAIL, "a@b.c", "Nice", l)));
		assertEquals("[EMAIL|a@b.c|Nice]", GameServer.start().feedback.toString());
	}

	@Test
	public void mailListKeepsVersionAndMailIsClaimedOnce() throws Exception {
		// The mail version starts at 0 and takes the server's 3 once the mail list is fetched,
		// after which requestHasNewMail answers false.
		assertEquals(0, IvyCloud.getMailVersion(cloud));
		assertEquals("true", ask(l -> cloud.requestHasNewMail(l)));
		JSONArray mails = new JSONArray(ask(l -> cloud.requestMail(0, 1, l)));
		assertEquals(2, mails.length());
		assertEquals("Welcome", mails.getJSONObject(0).getString("title"));
		assertEquals("gems:5", mails.getJSONObject(1).getString("reward"));
		assertEquals(3, IvyCloud.getMailVersion(cloud));
		assertEquals("false", ask(l -> cloud.requestHasNewMail(l)));
		// Mail 2 can be claimed once; repeating the claim, or claiming the unknown id 9, answers
		// false.
		assertEquals("true", ask(l -> cloud.verifyMail(2, l)));
		assertEquals("false", ask(l -> cloud.verifyMail(2, l)));
		assertEquals("false", ask(l -> cloud.verifyMail(9, l)));
	}

	@Test
	public void rules() {
		assertEquals(SUCCESS, IMyCloud.SUBMIT_RESULT.parseString("1"));
		// Only the exact string 1 parses as SUCCESS; 0, empty, a leading space, other text and
		// null each give FAILURE.
		for (String s : new String[] { "0", "", " 1", "ok", null })
			assertEquals(FAILURE, IMyCloud.SUBMIT_RESULT.parseString(s));
		assertEquals(1, SUCCESS.getType());
		// processMailResponse answers the mails array and keeps the version, 5 here. Text that is
		// not such JSON comes back unchanged and leaves the version at 5.
		assertEquals("[]", IvyCloud.processMailResponse(cloud, "{\"version\":5,\"mails\":[]}"));
		assertEquals("oops", IvyCloud.processMailResponse(cloud, "oops"));
		assertEquals(5, IvyCloud.getMailVersion(cloud));
	}

	@Test
	public void callsBeforeInitRunOnceItHas() throws Exception {
		// With the singletons cleared and no init, each call is held instead of failing: none of
		// the 21 listeners hears anything within 300 ms.
		reset();
		IvyCloud c = IvyCloud.Instance();
		L[] l = new L[21];
		for (int i = 0; i < l.length; i++)
			l[i] = new L();
		c.signInCloud("", l[0]);
		c.requestLeaderBoardsData("weekly", 0, 9, l[1]);
		c.requestPrevLeaderBoardsData("stage", 0, 9, l[2]);
		c.requestAllLeaderBoardsData(0, 9, l[3]);
		c.requestLeaderBoardsCount("weekly", l[4]);
		c.requestLeaderBoardsTitle("total", "en", l[5]);
		c.requestAllLeaderBoardsTitles("zh", l[6]);
		c.submitScore("total", 5, "", l[7]);
		c.requestName(l[8]);
		c.submitName("Neo", l[9]);
		c.requestUserData(true, l[10]);
		c.saveUserData("D", true, l[11]);
		c.verifyCode("888888", l[12]);
		c.requestExtra(1, "level_cap", l[13]);
		c.requestExtra(2, "name", l[14]);
		c.requestMSecTime(l[15]);
		c.requestNotice(l[16]);
		c.feedbackCloud(IMyCloud.CONTACT_TYPE.QQ, "1", "x", l[17]);
		c.requestMail(0, 0, l[18]);
		c.verifyMail(1, l[19]);
		c.requestHasNewMail(l[20]);
		c.submitScore("weekly", 42);
		Thread.sleep(300);
		for (L x : l)
			assertTrue(x.q.isEmpty());
		// Once init has run, each held call answers, and none of the answers is a failure.
		init();
		String[] a = new String[l.length];
		for (int i = 0; i < l.length; i++)
			assertFalse(i + " " + a[i], (a[i] = l[i].get()).startsWith("fail"));
		assertEquals("[{\"uid\":\"p2\",\"name\":\"Bob\",\"score\":42,\"rank\":0}]", a[2]);  // ran as prev_rank
		assertEquals("All-time Best", a[5]);
		assertEquals("SUCCESS", a[7]);
		assertEquals("true", a[12]);
		assertEquals("Spring Festival", a[14]);
		assertEquals("Welcome! Double coins this weekend.", a[16]);
		assertEquals("true", a[19]);
		Thread.sleep(300);
		for (L x : l)
			assertTrue(x.q.isEmpty());  // each ran once
		// The feedback call held before init reaches the server exactly once.
		assertEquals("[QQ|1|x]", GameServer.start().feedback.toString());
	}
}
