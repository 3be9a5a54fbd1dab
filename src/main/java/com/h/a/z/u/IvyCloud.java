/*
 * Makes game-server calls to PluginConfig.CLOUD_API_URL through HttpHelper and keeps the uid, mail
 * version, user data and cached leaderboards in PluginConfig's key-value store. Each public call
 * first asks ready(), which queues a task holding the call's arguments on the Facade until init
 * ends. After that, most calls go through signInCloud, which answers at once with a stored uid or
 * else posts a login, and passes the uid to a listener built around the call's own arguments.
 * requestExtra, requestMSecTime and requestSales post directly with whatever uid is stored, which
 * is empty until one has been kept.
 */
package com.h.a.z.u;

import android.content.Context;
import android.widget.RelativeLayout;
import android.view.WindowManager;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

import org.json.JSONObject;

import java.util.Timer;

import unnamed.CodeVerifyListener;
import unnamed.CountRequestListener;
import unnamed.ExtraRequestCallback;
import unnamed.FeedbackRequestListener;
import unnamed.FeedbackSubmitTask;
import unnamed.KeyedExtraRequestCallback;
import unnamed.LeaderBoardCacheListener;
import unnamed.LeaderBoardCacheRetryListener;
import unnamed.LeaderBoardRankListener;
import unnamed.LeaderBoardShowTask;
import unnamed.LeaderBoardTitlesListener;
import unnamed.LeaderBoardTitlesTask;
import unnamed.MailGetRequestListener;
import unnamed.MailListRequestListener;
import unnamed.MailListResponseHandler;
import unnamed.MailListTask;
import unnamed.MailSyncRequestListener;
import unnamed.MailSyncResponseHandler;
import unnamed.MailVerifyResponseHandler;
import unnamed.MailVerifyTask;
import unnamed.MsecTimeRequestCallback;
import unnamed.NameFetchListener;
import unnamed.NameRequestCallback;
import unnamed.NameSubmitListener;
import unnamed.NameSubmitResultHandler;
import unnamed.NewMailCheckResponseHandler;
import unnamed.NewMailCheckTask;
import unnamed.NoticeRequestListener;
import unnamed.NoticeTask;
import unnamed.PrevRankRequestListener;
import unnamed.RankRangeRequestListener;
import unnamed.RequestAllLeaderBoardsTask;
import unnamed.RequestLeaderBoardsCountTask;
import unnamed.RequestLeaderBoardsDataRetryTask;
import unnamed.RequestLeaderBoardsDataTask;
import unnamed.RequestLeaderBoardsTitleTask;
import unnamed.RequestUserDataTask;
import unnamed.ResourceDownloadHandler;
import unnamed.SalesPopupTask;
import unnamed.SalesRequestTask;
import unnamed.SaveUserDataTask;
import unnamed.ScoreSubmitDefaultListener;
import unnamed.ScoreSubmitResultHandler;
import unnamed.ShowLeaderboardsTask;
import unnamed.SignInTask;
import unnamed.SubmitNameTask;
import unnamed.SubmitScoreAfterLoginListener;
import unnamed.SubmitScoreTask;
import unnamed.SubmitScoreWithCallbackTask;
import unnamed.TitleRequestListener;
import unnamed.UserDataFetchListener;
import unnamed.UserDataSubmitListener;
import unnamed.UserDataSubmitResultHandler;
import unnamed.VerifyCodeTask;
import unnamed.VerifyResultHandler;

/**
 * The game server's cloud calls. A call made before the Facade has initialised is queued as its
 * task and runs once it has.
 */
public class IvyCloud implements IMyCloud {
	/**
	 * Joined with the board name, so each board has its own key; board "weekly" is cached under
	 * ".IVY.LEADBOARD.weekly".
	 */
	private static final String LEADBOARD_KEY = ".IVY.LEADBOARD.";
	private static final String UID_KEY = ".IVY.UID";
	private static final String MAIL_VERSION_KEY = ".IVY.MAIL_VERSION";
	private static final String USER_DATA_KEY = ".IVY.USERDATA";
	private static IvyCloud instance;

	private Context context;
	/**
	 * While true, requestLeaderBoardsData skips the cache and goes to the server.
	 */
	private volatile boolean leaderBoardDirty; // set and cleared on HTTP threads
	private Timer salesTimer;
	private RelativeLayout salesLayout;
	private WindowManager.LayoutParams windowParams;
	private RelativeLayout.LayoutParams contentParams;
	private Facade.ICallbackListener salesCallback;

	public static synchronized IvyCloud Instance() {
		if (instance == null)
			instance = new IvyCloud();
		return instance;
	}

	public void init(Context context) {
		// Keeps the application context, which outlives the activity passed in; PluginConfig.load
		// still receives the original argument.
		this.context = context.getApplicationContext();
		PluginConfig.load(context);
	}

	public static Context accessContext(IvyCloud cloud) { return cloud.context; }

	/**
	 * An empty string means no uid has been stored yet.
	 */
	public static String getUid(IvyCloud cloud) { return PluginConfig.getDB(UID_KEY, ""); }

	/**
	 * Followed at once by saveDB, as every putDB in this class is.
	 */
	public static void setUid(IvyCloud cloud, String uid) { PluginConfig.putDB(UID_KEY, uid); PluginConfig.saveDB(); }

	/**
	 * Defaults to 0 until a mail reply has been kept; processMailResponse stores the version as
	 * text, so version 7 is stored as "7".
	 */
	public static int getMailVersion(IvyCloud cloud) { return Integer.parseInt(PluginConfig.getDB(MAIL_VERSION_KEY, "0")); }

	public static void setLeaderBoardDirty(IvyCloud cloud, boolean dirty) { cloud.leaderBoardDirty = dirty; }

	/**
	 * IvyCloud's own methods never touch the sales timer, layout or params; they are held here for
	 * code that reaches them through these accessors.
	 */
	public static Timer getSalesTimer(IvyCloud cloud) { return cloud.salesTimer; }

	public static void setSalesTimer(IvyCloud cloud, Timer timer) { cloud.salesTimer = timer; }

	public static RelativeLayout getSalesLayout(IvyCloud cloud) { return cloud.salesLayout; }

	public static void setSalesLayout(IvyCloud cloud, RelativeLayout layout) { cloud.salesLayout = layout; }

	public static WindowManager.LayoutParams getWindowParams(IvyCloud cloud) { return cloud.windowParams; }

	public static void setWindowParams(IvyCloud cloud, WindowManager.LayoutParams params) { cloud.windowParams = params; }

	public static RelativeLayout.LayoutParams getContentParams(IvyCloud cloud) { return cloud.contentParams; }

	public static void setContentParams(IvyCloud cloud, RelativeLayout.LayoutParams params) { cloud.contentParams = params; }

	public static Facade.ICallbackListener getSalesCallback(IvyCloud cloud) { return cloud.salesCallback; }

	/**
	 * Tapping a sales popup of action type 1 hands its product id to this callback.
	 */
	public void setSalesCallback(Facade.ICallbackListener callback) {
		// A later call replaces the earlier callback.
		salesCallback = callback;
	}

	public String getAppID() {
		return PluginConfig.APP_ID;
	}

	/**
	 * Queues the task while the Facade is not initialised; true when the call may run now.
	 */
	private boolean ready(Facade.ICompleteListener task) {
		// On false the caller returns without acting, and the queued task holds that call's
		// arguments. If init finishes between these two calls, addInitListener runs the task at
		// once instead of queuing it.
		if (Facade.Instance().isInited())
			return true;
		Facade.Instance().addInitListener(task);
		return false;
	}

	private static void post(HttpHelper.IReceiveListener handler, String... keyValues) {
		// Every request goes to CLOUD_API_URL with the remaining strings in alternating key and
		// value order, e.g. "a", "login".
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, handler, keyValues);
	}

	/**
	 * The sign-in step: answers the kept uid at once, else logs in and keeps the uid the server gives.
	 */
	public void signInCloud(String tag, OnDataLoadedListener listener) {
		if (!ready(new SignInTask(this, tag, listener)))
			return;
		String uid = getUid(this);
		// With a stored uid the listener is answered on the caller's thread and tag is never sent;
		// the tag reaches the server only in a login.
		if (uid.length() > 0) {
			if (listener != null)
				listener.onSuccess(uid);
			return;
		}
		// The login is posted with v=1, a=login, the app id and the tag, and
		// MailSyncResponseHandler gets the reply together with the listener.
		post(new MailSyncResponseHandler(this, listener), "v", "1", "a", "login", "appid", getAppID(), "tag", tag);
	}

	public void requestLeaderBoardsData(String board, int start, int end, OnDataLoadedListener listener) {
		if (!ready(new RequestLeaderBoardsDataTask(this, board, start, end, listener)))
			return;
		String cached = PluginConfig.getDB(LEADBOARD_KEY + board, null);
		// While leaderBoardDirty is false, the cached text is returned for any start and end. A
		// board with no cached copy always goes to the server.
		if (cached != null && !leaderBoardDirty) {
			if (listener != null)
				listener.onSuccess(cached);
			return;
		}
		// Signs in with an empty tag and hands the uid to LeaderBoardRankListener, which also gets
		// a LeaderBoardCacheListener built around the caller's board and listener.
		signInCloud("", new LeaderBoardRankListener(this, new LeaderBoardCacheListener(this, board, listener), board, start, end, listener));
	}

	public void requestPrevLeaderBoardsData(String board, int start, int end, OnDataLoadedListener listener) {
		// Unlike requestLeaderBoardsData, no cached copy is read first, so every call signs in.
		if (ready(new RequestLeaderBoardsDataRetryTask(this, board, start, end, listener)))
			signInCloud("", new PrevRankRequestListener(this, new LeaderBoardCacheRetryListener(this, board, listener), board, start, end, listener));
	}

	public void requestAllLeaderBoardsData(int start, int end, OnDataLoadedListener listener) {
		if (ready(new RequestAllLeaderBoardsTask(this, start, end, listener)))
			signInCloud("", new RankRangeRequestListener(this, listener, start, end));
	}

	public void requestLeaderBoardsCount(String tag, OnDataLoadedListener listener) {
		if (ready(new RequestLeaderBoardsCountTask(this, tag, listener)))
			signInCloud(tag, new CountRequestListener(this, listener));
	}

	public void requestLeaderBoardsTitle(String tag, String lang, OnDataLoadedListener listener) {
		if (ready(new RequestLeaderBoardsTitleTask(this, tag, lang, listener)))
			signInCloud(tag, new TitleRequestListener(this, listener, tag, lang));
	}

	public void requestAllLeaderBoardsTitles(String lang, OnDataLoadedListener listener) {
		if (ready(new LeaderBoardTitlesTask(this, lang, listener)))
			signInCloud("", new LeaderBoardTitlesListener(this, listener, lang));
	}

	public void showLeaderBoards(String id) {
		if (ready(new LeaderBoardShowTask(this, id)))
			Facade.Instance().showLeaderBoards(id);
	}

	public void showAllLeaderBoards() {
		if (ready(new ShowLeaderboardsTask(this)))
			Facade.Instance().showAllLeaderBoards();
	}

	public void submitScore(String tag, long score) {
		// The score's tag also serves as the login tag here, while the variant below logs in with
		// extra instead.
		if (ready(new SubmitScoreTask(this, tag, score)))
			signInCloud(tag, new ScoreSubmitDefaultListener(this, tag, score));
	}

	public void submitScore(String tag, long score, String extra, OnSubmitListener listener) {
		if (ready(new SubmitScoreWithCallbackTask(this, tag, score, extra, listener)))
			signInCloud(extra, new SubmitScoreAfterLoginListener(this, new ScoreSubmitResultHandler(this, listener), tag, score, listener));
	}

	public void requestName(OnDataLoadedListener listener) {
		if (ready(new NameRequestCallback(this, listener)))
			signInCloud("", new NameFetchListener(this, listener));
	}

	public void submitName(String name, OnSubmitListener listener) {
		if (ready(new SubmitNameTask(this, name, listener)))
			signInCloud("", new NameSubmitListener(this, new NameSubmitResultHandler(this, listener), name, listener));
	}

	/**
	 * Answers the local copy unless forceRefresh or there is none; a fetched copy is kept.
	 */
	public void requestUserData(boolean forceRefresh, final OnDataLoadedListener listener) {
		if (!ready(new RequestUserDataTask(this, forceRefresh, listener)))
			return;
		String local = PluginConfig.getDB(USER_DATA_KEY, null);
		// With forceRefresh false and a stored copy, the answer needs no network; forceRefresh
		// true, or no stored copy, signs in and fetches.
		if (!forceRefresh && local != null) {
			if (listener != null)
				listener.onSuccess(local);
			return;
		}
		signInCloud("", new UserDataFetchListener(this, new OnDataLoadedListener() {
			@Override
			public void onSuccess(String data) {
				// The fetched copy overwrites the local one before the caller hears, so the next
				// call without forceRefresh returns it.
				PluginConfig.putDB(USER_DATA_KEY, data);
				PluginConfig.saveDB();
				if (listener != null)
					listener.onSuccess(data);
			}

			@Override
			public void onFailure(String err) {
				if (listener != null)
					listener.onFailure(err);
			}
		}));
	}

	/**
	 * Keeps the data locally and sends it; without overwrite, a local copy already kept is not replaced.
	 */
	public void saveUserData(String data, boolean overwrite, OnSubmitListener listener) {
		if (!ready(new SaveUserDataTask(this, data, overwrite, listener)))
			return;
		String local = PluginConfig.getDB(USER_DATA_KEY, null);
		// A stored copy with overwrite false gives FAILURE with no network call. With no stored
		// copy, the data is saved even when overwrite is false.
		if (!overwrite && local != null) {
			if (listener != null)
				listener.onResult(SUBMIT_RESULT.FAILURE);
			return;
		}
		// Stored locally before the send, so the local copy changes whatever the server later
		// answers.
		PluginConfig.putDB(USER_DATA_KEY, data);
		PluginConfig.saveDB();
		signInCloud("", new UserDataSubmitListener(this, new UserDataSubmitResultHandler(this, listener), data, listener));
	}

	public void verifyCode(String code, OnVerifiedListener listener) {
		if (ready(new VerifyCodeTask(this, code, listener)))
			signInCloud("", new CodeVerifyListener(this, new VerifyResultHandler(this, listener), code, listener));
	}

	public void requestExtra(int type, OnDataLoadedListener listener) {
		if (ready(new ExtraRequestCallback(this, type, listener)))
			post(new IvyHttpReceiveHandler(listener), "v", "1", "a", "extra", "appid", getAppID(), "uid", getUid(this), "type", type + "");
	}

	public void requestExtra(int type, String key, OnDataLoadedListener listener) {
		if (ready(new KeyedExtraRequestCallback(this, type, key, listener)))
			post(new IvyHttpReceiveHandler(listener), "v", "1", "a", "extra", "appid", getAppID(), "uid", getUid(this), "type", type + "", "key", key);
	}

	public void requestMSecTime(OnDataLoadedListener listener) {
		if (ready(new MsecTimeRequestCallback(this, listener)))
			post(new IvyHttpReceiveHandler(listener), "v", "1", "a", "msec", "appid", getAppID(), "uid", getUid(this));
	}

	public void requestNotice(OnDataLoadedListener listener) {
		if (ready(new NoticeTask(this, listener)))
			signInCloud("", new NoticeRequestListener(this, listener));
	}

	public void feedbackCloud(CONTACT_TYPE type, String contact, String data, OnDataLoadedListener listener) {
		if (ready(new FeedbackSubmitTask(this, type, contact, data, listener)))
			signInCloud("", new FeedbackRequestListener(this, listener, type, contact, data));
	}

	public void requestMail(int start, int end, OnDataLoadedListener listener) {
		if (ready(new MailListTask(this, start, end, listener)))
			signInCloud("", new MailListRequestListener(this, new MailListResponseHandler(this, listener), start, end, listener));
	}

	/**
	 * Keeps the reply's mail version and returns its mail list; a reply that is no mail list is
	 * returned as it is.
	 */
	public static String processMailResponse(IvyCloud cloud, String res) {
		try {
			JSONObject jo = new JSONObject(res);
			// The version is stored before the mails array is read, so a reply with a version but
			// no "mails" still updates the stored version and is then returned unchanged.
			// {"version":5,"mails":[…]} stores "5" and returns the array's text, and a reply that
			// is not JSON is returned as it is.
			PluginConfig.putDB(MAIL_VERSION_KEY, jo.getInt("version") + "");
			PluginConfig.saveDB();
			return jo.getJSONArray("mails").toString();
		} catch (Exception e) {
			return res;
		}
	}

	public void verifyMail(int mailId, OnVerifiedListener listener) {
		if (ready(new MailVerifyTask(this, mailId, listener)))
			signInCloud("", new MailGetRequestListener(this, new MailVerifyResponseHandler(this, listener), mailId, listener));
	}

	public void requestHasNewMail(OnVerifiedListener listener) {
		if (ready(new NewMailCheckTask(this, listener)))
			signInCloud("", new MailSyncRequestListener(this, new NewMailCheckResponseHandler(this, listener), listener));
	}

	public void requestSales(int productId, LANG_CODE lang, boolean forceRefresh, OnDataLoadedListener listener) {
		if (ready(new SalesRequestTask(this, productId, lang, forceRefresh, listener)))
			post(new ResourceDownloadHandler(this, listener, true, productId), "v", "1", "a", "sales", "appid", getAppID(),
					"uid", getUid(this), "productId", productId + "", "lang", lang.toString().toLowerCase());
	}

	/**
	 * Shows the sales popup of the downloaded image on the UI thread.
	 */
	public static void handleResource(IvyCloud cloud, Context context, int productId, int type, int id, int end, String path) {
		// Facade's stored activity must be set, because it both posts the task and is handed to
		// the popup; type moves to the last place among SalesPopupTask's arguments.
		Facade.getActivity().runOnUiThread(new SalesPopupTask(cloud, productId, Facade.getActivity(), id, end, path, type));
	}
}
