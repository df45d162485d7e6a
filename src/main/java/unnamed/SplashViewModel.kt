/*
 * Runs two requests through the base view model's launch and execute helpers. One is a one-time
 * fetch of app config, published on appConfig. The other is a tourist registration whose result is
 * stored in LoginManager before the caller's callback runs.
 */
package unnamed

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.AppConfigBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.CommonUtil
import java.util.HashMap

class SplashViewModel : BaseViewModel<BaseRepository<*>>() {

    private var loaded = false
    val appConfig = MutableLiveData<AppConfigBean>()
    private val flag = MutableLiveData<Boolean>()

    fun fetchAppConfig() {
        // Later calls return at once, whatever the first request returned.
        if (loaded) return
        loaded = true

        // Any non-Success result still publishes a config, a new AppConfigBean with advertising
        // set to 1, so observers get a value either way.
        launch({
            execute {
                getApi().getAppConfig(HashMap())
            }
        }, { result ->
            when (result) {
                is Result.Success -> appConfig.value = result.data
                else -> appConfig.value = AppConfigBean().apply { advertising = 1 }
            }
        })
    }


    fun login(
        onSuccess: () -> Unit = {},
        onFail: () -> Unit = {}
    ) {
        // onFail is handed both to the non-Success branch and to launch as its third argument.
        launch({
            // The device model and the real channel form the registration parameters.
            val params = hashMapOf(
                "model" to Build.MODEL,
                "realChannel" to CommonUtil.getRealChannel()
            )
            execute {
                getApi().doRegisterTourist(params)
            }
        }, { result ->
            when (result) {
                is Result.Success -> {
                    // Login info is saved before onSuccess runs, so the callback can read it.
                    LoginManager.setLoginInfo(result.data)
                    onSuccess()
                }
                else -> onFail()
            }
        }, { onFail() })
    }

}
