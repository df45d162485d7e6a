package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo

object AppInfoUtils {
    /** The content providers this app declares in its manifest, or null if they can't be read. */
    @JvmStatic
    fun getProviders(context: Context): Array<ProviderInfo>? = try {
        // providers is also null when the manifest declares none, so callers must handle null
        // either way.
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
