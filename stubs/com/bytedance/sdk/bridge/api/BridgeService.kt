// Stand-in for the bytedance bridge SDK's service contract: an app may supply the bridge config.
package com.bytedance.sdk.bridge.api

import unnamed.BridgeSettings

interface BridgeService {
    fun initBridgeConfig(): BridgeSettings?
}
