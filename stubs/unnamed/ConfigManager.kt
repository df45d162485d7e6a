// Stand-in for two SDK config managers the app names alike: the ad network-control
// (TNC) config manager TncManager builds (listener and on/off switch), and the DP SDK settings
// singleton A() whose l0() (fit covers inside the card) and t0() (card corner radius in px)
// VideoSingleCardView reads.
package unnamed

class ConfigManager(context: TncContext?) {
    private var listener: ConfigListener? = null
    @Volatile
    private var open = true

    /** DP card settings, as the SDK's settings would serve them. */
    @JvmField var coverFit = false
    @JvmField var cardRadius = 0

    fun setListener(listener: ConfigListener?) {
        this.listener = listener
    }

    fun setSwitch(isOpen: Boolean) {
        open = isOpen
    }

    fun l0() = coverFit

    fun t0() = cardRadius

    companion object {
        private val settings by lazy { ConfigManager(null) }

        @JvmStatic
        fun A() = settings
    }
}
