// Stand-in for the LuckyCat SDK's pendant reward state. The reward server is not served: the
// daily limit flag is what the SDK last reported, and tips are shown as toasts.
package unnamed

import android.view.View
import android.widget.Toast

object PendantRewards {
    @Volatile
    @JvmField
    var limitReached = false

    @JvmStatic
    fun isRewardLimitReached() = limitReached

    @JvmStatic
    fun getTipMessage(sceneId: Int) = "完成任务领取奖励（场景$sceneId）"

    @JvmStatic
    fun showTip(msg: String?, view: View?) {
        view ?: return
        Toast.makeText(view.context, msg, Toast.LENGTH_SHORT).show()
    }
}
