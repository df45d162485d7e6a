/*
 * Requests a mobile verification code and logs in by mobile number, reporting each outcome through
 * LiveData. Each call builds a string map of request fields, runs the API call through launch and
 * execute, and turns the result into a Boolean. A successful login also stores the returned data
 * in LoginManager.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.getApi
import com.jallenia.base.data.net.execute
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.CommonUtil

class LoginMobileViewModel : BaseViewModel<BaseRepository<*>>() {
    val message = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Set true only for a Result.Success response; any other result sets false.
     */
    val sendCodeResult = MutableLiveData<Boolean>()
    val loginResult = MutableLiveData<Boolean>()

    //发送手机验证码
    fun sendMobileCode(mobile: String) {
        launch(
            block = {
                val map = HashMap<String, String>().apply {
                    put("mobile", mobile)
                }

                execute { getApi().sendMobileCode(map) }
            },
            onSuccess = { result ->
                sendCodeResult.value = result is Result.Success
            }
        )
    }

    //手机号登录
    fun loginByMobile(mobile: String, verifyCode: String) {
        launch(
            block = {
                val map = HashMap<String, String>().apply {
                    put("mobile", mobile)
                    put("verifyCode", verifyCode)
                    put("realChannel", CommonUtil.getRealChannel())
                }

                execute { getApi().doMobileLogin(map) }
            },
            onSuccess = { result ->
                if (result is Result.Success) {
                    // Stored before loginResult turns true, so observers reacting to true find the
                    // login info already saved.
                    LoginManager.setLoginInfo(result.data)
                    loginResult.value = true
                } else {
                    loginResult.value = false
                    // Every non-Success result gets this same wrong-code toast, whatever its
                    // cause.
                    ToastUtil.show("验证码错误")
                }
            }
        )
    }
}
