// Stand-in for the AppLog (Rangers) analytics SDK: init keeps the app id, events are written to
// the log, since the analytics service is not served.
package com.bytedance.applog

import android.content.Context
import android.util.Log
import org.json.JSONObject
import unnamed.d80

object AppLog {
    @Volatile
    private var appId: String? = null

    @JvmStatic
    fun init(context: Context, config: d80) {
        appId = config.appId
        Log.d("AppLog", "init ${config.appId} for ${context.packageName}, channel ${config.channel}")
    }

    @JvmStatic
    fun onEventV3(event: String, params: JSONObject?) {
        Log.d("AppLog", "[$appId] $event $params")
    }
}
