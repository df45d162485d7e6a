// Stand-ins for the DP (Pangrowth content) SDK's start-up internals behind DPSdk: the holders its
// factory() and liveService() read, its error report and its initializer. The widget factory hands
// out plain widgets that keep their params; the SDK's feeds and players are not served.
package unnamed

import android.content.Context
import android.util.Log
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPLiveService
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.IDPWidgetFactory

object WidgetFactoryHolder {
    @JvmField
    var factory: IDPWidgetFactory? = null
}

object LiveServiceHolder {
    @JvmField
    var service: IDPLiveService? = null
}

object SdkErrors {
    @JvmStatic
    fun report(message: String) {
        Log.e("DPSdk", message)
    }
}

/** A widget made by the factory, holding the params it was created with. */
class DPWidget(val params: Any) : IDPWidget

object SdkInitializer {
    @JvmStatic
    fun initWithConfig(context: Context, config: DPSdkConfig) {
        AppContext.set(context)
        WidgetFactoryHolder.factory = object : IDPWidgetFactory {
            override fun createNewsTabs(params: DPWidgetNewsParams) = DPWidget(params)
            override fun createDraw(params: DPWidgetDrawParams) = DPWidget(params)
        }
        LiveServiceHolder.service = object : IDPLiveService {}
        if (config.isDebug) Log.d("DPSdk", "init " + context.packageName)
    }

    @JvmStatic
    fun initWithAppId(context: Context, appId: String, config: DPSdkConfig) {
        Log.d("DPSdk", "appId $appId")
        initWithConfig(context, config)
    }
}
