/*
 * Runs account requests through launch and execute, then publishes the results either to LiveData
 * fields or to caller-supplied callbacks. Every success handler acts only on Result.Success, and
 * any other result is ignored here. logout, saveUserInfo and signOut each store the returned data
 * with LoginManager.setLoginInfo before calling their callback.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.OSSBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.getApi
import com.jallenia.base.data.net.execute
import com.jallenia.base.manager.LoginManager

class UserInfoViewModel : BaseViewModel<BaseRepository<*>>() {
    val ossConfigLiveData = MutableLiveData<OSSBean>()
    val messageLiveData = MutableLiveData<String>()
    val loginSuccessLiveData = MutableLiveData<Boolean>()

    fun getOssConfig() {
        launch(block = {
            execute { getApi().getOSSParam(HashMap()) }
        }, onSuccess = {
            if (it is Result.Success) {
                ossConfigLiveData.value = it.data
            }
        })
    }

    fun logout(onSuccess: () -> Unit) {
        launch(block = {
            execute { getApi().logout(HashMap()) }
        }, onSuccess = {
            if (it is Result.Success) {
                // Login info is replaced before onSuccess runs, so the callback already sees the
                // new state.
                LoginManager.setLoginInfo(it.data)
                onSuccess()
            }
        })
    }

    fun saveUserInfo(params: HashMap<String, String>, onSuccess: () -> Unit = {}) {
        launch(block = {
            execute { getApi().saveUserInfo(params) }
        }, onSuccess = {
            if (it is Result.Success) {
                LoginManager.setLoginInfo(it.data)
                // This field is only ever set to true in this class; it is never reset.
                loginSuccessLiveData.value = true
                onSuccess()
            }
        })
    }

    fun signOut(onSuccess: () -> Unit) {
        launch(block = {
            // signing out re-registers the user as a tourist
            execute { getApi().doRegisterTourist(HashMap()) }
        }, onSuccess = {
            if (it is Result.Success) {
                // The tourist registration's response becomes the stored login info.
                LoginManager.setLoginInfo(it.data)
                onSuccess()
            }
        })
    }
}
