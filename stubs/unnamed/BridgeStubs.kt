// Stand-ins for the bytedance bridge SDK's service lookup (ServiceManager, here over
// java.util.ServiceLoader) and its bridge config with builder.
package unnamed

import java.util.ServiceLoader

object ServiceRegistry {
    @JvmStatic
    fun <T> getService(type: Class<T>): T? = ServiceLoader.load(type).firstOrNull()
}

class BridgeSettings private constructor(
    val isDebug: Boolean, val bridgeName: String, val isLogEnabled: Boolean,
    val primaryOption: Boolean, val secondaryOption: Boolean,
) {
    class Builder {
        private var debug = false
        private var name = ""
        private var log = false
        private var primary = false
        private var secondary = false
        fun setDebug(debug: Boolean) = apply { this.debug = debug }
        fun setBridgeName(name: String) = apply { this.name = name }
        fun setLogEnabled(log: Boolean) = apply { this.log = log }
        fun setPrimaryOption(option: Boolean) = apply { primary = option }
        fun setSecondaryOption(option: Boolean) = apply { secondary = option }
        fun build() = BridgeSettings(debug, name, log, primary, secondary)
    }
}
