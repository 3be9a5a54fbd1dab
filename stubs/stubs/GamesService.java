/*
 * Stand-in for the games service (sign-in, achievements, leaderboards, cloud saves): it keeps
 * everything in memory and prints what it is asked to show.
 */
package stubs;

import android.app.Activity;

import com.h.a.z.u.ICloudService;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class GamesService implements ICloudService {
	public final Map<String, AchievementItem> achievements = new LinkedHashMap<String, AchievementItem>();
	public final Map<String, Long> scores = new HashMap<String, Long>();
	public final Map<Integer, String> slots = new HashMap<Integer, String>();
	public boolean signedIn;
	final Activity activity;

	public GamesService(Activity activity) {
		this.activity = activity;
	}

	private AchievementItem achievement(String id) {
		AchievementItem a = achievements.get(id);
		if (a == null)
			achievements.put(id, a = new AchievementItem(id, id, false, 0));
		return a;
	}

	@Override
	public void signIn() {
		signedIn = true;
	}

	@Override
	public void signOut() {
		signedIn = false;
	}

	@Override
	public void showAchievements() {
		System.out.println("[games] achievements " + achievements.keySet());
	}

	@Override
	public void showAllLeaderBoards() {
		System.out.println("[games] leaderboards " + scores);
	}

	@Override
	public void showLeaderBoards(String id) {
		System.out.println("[games] leaderboard " + id + " : " + scores.get(id));
	}

	@Override
	public void submitScore(String id, long score) {
		Long best = scores.get(id);
		if (best == null || score > best)
			scores.put(id, score);
	}

	@Override
	public void unlockAchievement(String id) {
		achievement(id).unlocked = true;
	}

	@Override
	public void incrementAchievement(String id, int steps) {
		achievement(id).steps += steps;
	}

	@Override
	public void revealAchievement(String id) {
		achievement(id);
	}

	@Override
	public void loadAchievements(OnAchievementsLoadedListener listener) {
		listener.onAchievementsLoaded(achievements.values().toArray(new AchievementItem[0]));
	}

	@Override
	public void saveToCloud(int slot, String data) {
		slots.put(slot, data);
	}

	@Override
	public void loadFromCloud(int slot) {
		System.out.println("[games] slot " + slot + " : " + slots.get(slot));
	}
}
