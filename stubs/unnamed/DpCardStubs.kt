// Stand-ins for DP SDK helpers around its video card and player layers: duration text, card and
// detail-open reports (sent as AppLog events), the player layer base and its state event.
package unnamed

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import java.util.Locale

object TimeFormatter {
    /** Seconds as m:ss, or h:mm:ss from one hour on. */
    @JvmStatic
    fun i(seconds: Int): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%02d:%02d", m, s)
    }
}

class CardReporter(private val category: String?, private val source: String?, private val scene: String?, private val extra: Map<String, Any?>?) {
    /** Reports a click on the card. */
    fun f(clickScene: String?) {
        EventBuilder.create(category, "click_single_card", source, extra)
            .put("card_scene", scene).put("scene", clickScene).send()
    }
}

object EventReporter {
    /** Reports opening the detail player from [label] at [position]. */
    @JvmStatic
    fun a(label: String?, position: Int, scene: String?, item: FeedItem?, extra: Map<String, Any?>?) {
        EventBuilder.create(null, "click_$label", null, extra)
            .putInt("position", position).put("scene", scene).putLong("group_id", item?.a() ?: 0L).send()
    }
}

/** A layer drawn over the SDK's video player, told of the player's events. */
abstract class BaseLayer(context: Context) : FrameLayout(context) {
    abstract fun a()
    abstract fun a(arg1: Int, arg2: Int)
    abstract fun b()
    abstract fun c()
    abstract fun a(arg1: Long)
    abstract fun b(arg1: Int, arg2: Int)
    abstract fun a(arg1: PlayerStateEvent?)
    abstract fun b(arg1: Int, arg2: String?, arg3: Throwable?)
    abstract fun getView(): View
}

/** A player state change handed to the layers. */
class PlayerStateEvent(@JvmField val state: Int)
