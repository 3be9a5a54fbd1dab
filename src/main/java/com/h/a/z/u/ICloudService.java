/*
 * Contract for the games service, which is the type Facade holds its GamesService as, together
 * with the achievement record and the achievement-load listener. A nested listener carries the
 * Unity-side method name and uses a default method to map onAchievementsLoaded onto it.
 */
package com.h.a.z.u;

/**
 * The games service: sign-in, achievements, leaderboards and cloud save slots.
 */
public interface ICloudService {

	class AchievementItem {
		public String id;
		public String name;
		public boolean unlocked;
		public int steps;

		public AchievementItem(String id, String name, boolean unlocked, int steps) {
			this.id = id;
			this.name = name;
			this.unlocked = unlocked;
			this.steps = steps;
		}
	}

	interface OnAchievementsLoadedListener {
		void onAchievementsLoaded(AchievementItem[] achievements);
	}

	/**
	 * The same listener under the name the Unity side uses.
	 */
	interface OnLoadAchievementsCompleteListener extends OnAchievementsLoadedListener {
		void onLoadAchievementsComplete(AchievementItem[] achievements);

		@Override
		default void onAchievementsLoaded(AchievementItem[] achievements) {
			onLoadAchievementsComplete(achievements);
		}
	}

	void signIn();

	void signOut();

	void showAchievements();

	void showAllLeaderBoards();

	void showLeaderBoards(String id);

	void submitScore(String id, long score);

	void unlockAchievement(String id);

	void incrementAchievement(String id, int steps);

	void revealAchievement(String id);

	void loadAchievements(OnAchievementsLoadedListener listener);

	void saveToCloud(int slot, String data);

	void loadFromCloud(int slot);
}
