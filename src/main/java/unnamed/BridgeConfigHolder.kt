/*
 * Holds the bridge settings, using the ones from BridgeService.initBridgeConfig and falling back
 * to built defaults (debug off, logging on, both options off) when getService or initBridgeConfig
 * yields null.
 */
package unnamed

import com.bytedance.sdk.bridge.api.BridgeService

object BridgeConfigHolder {
    private val DEBUG_ENABLED = false
    private const val BRIDGE_NAME = "nativeapp"
    private const val ENABLE_LOG = true

    private var bridgeService = ServiceRegistry.getService(BridgeService::class.java)

     var bridgeConfig: BridgeSettings =
        bridgeService?.initBridgeConfig() ?: run {
            BridgeSettings.Builder()
                .setDebug(DEBUG_ENABLED)
                .setBridgeName(BRIDGE_NAME)
                .setLogEnabled(ENABLE_LOG)
                .setPrimaryOption(false)
                .setSecondaryOption(false)
                .build()
        }
        private set
}
