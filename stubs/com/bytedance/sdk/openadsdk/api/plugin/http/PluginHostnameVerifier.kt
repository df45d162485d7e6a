// Stand-in for the Pangle plugin loader's hostname verifier: okhttp's standard verifier.
package com.bytedance.sdk.openadsdk.api.plugin.http

import okhttp3.internal.tls.OkHostnameVerifier
import javax.net.ssl.HostnameVerifier

object PluginHostnameVerifier {
    @JvmField
    val verifier: HostnameVerifier = OkHostnameVerifier
}
