/*
 * Responds to a tap on the default pendant by showing a tip through PendantRewards. When the
 * reward limit is reached it shows a fixed message. Otherwise it shows the message that
 * PendantRewards gives for the numeric scene id.
 */
package unnamed;

import android.view.View;

import com.bytedance.common.utility.Logger;
import com.bytedance.pangrowthsdk.luckycat.api.IPangrowthDefaultPendantClickListener;

public class DefaultPendantClickHandler implements IPangrowthDefaultPendantClickListener {

    @Override
    public void clickPendantDefault(String sceneId, View pendantView, boolean isFastMode, String unityToken) {
        Logger.d("defaultClick", "click:" + PendantRewards.isRewardLimitReached() + " sc:" + sceneId);
        if (PendantRewards.isRewardLimitReached() == true) {
            PendantRewards.showTip("今日奖励已达上限，\n明日继续赚钱", pendantView);
        } else {
            try {
                // A sceneId that is not a number throws NumberFormatException, which is caught and
                // logged, so no tip is shown.
                int id = Integer.parseInt(sceneId);
                String tmsg = PendantRewards.getTipMessage(id);
                Logger.d("defaultClick", "tm:" + tmsg);
                PendantRewards.showTip(tmsg, pendantView);
            } catch (Exception e) {
                Logger.e("defaultCLick", "e:" + e.getMessage());
            }
        }
    }

}
