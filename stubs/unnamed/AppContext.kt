// Stand-in for the DP SDK's global context holder (its InnerManager.getContext()); SdkInitializer
// sets it when DPSdk.init runs.
package unnamed

import android.content.Context

object AppContext {
    @Volatile
    private var context: Context? = null

    internal fun set(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun a(): Context = checkNotNull(context) { "DPSdk.init has not run" }
}
