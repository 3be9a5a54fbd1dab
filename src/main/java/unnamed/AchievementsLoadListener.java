/*
 * Forwards a finished achievements load to Unity: the array of achievement items is converted to
 * JSON with JSONHelper and sent under the message name OnLoadAchievementsComplete.
 */
package unnamed;

import com.h.a.z.u.ICloudService;
import com.h.a.z.u.u.JSONHelper;
import com.h.a.z.u.u.UnityMassager;

public final class AchievementsLoadListener implements ICloudService.OnLoadAchievementsCompleteListener {
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.h.a.z.u.ICloudService.OnLoadAchievementsCompleteListener#onLoadAchievementsComplete
	 * (com.h.a.z.u.ICloudService.AchievementItem[])
	 */
	@Override
	public void onLoadAchievementsComplete(ICloudService.AchievementItem[] achievements) {
		UnityMassager.Send("OnLoadAchievementsComplete", JSONHelper.toJSON(achievements));
	}
}
