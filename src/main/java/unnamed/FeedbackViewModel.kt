package unnamed

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import java.util.HashMap

/**
 * @desc 反馈的页面ViewModel
 */
class FeedbackViewModel : BaseViewModel<BaseRepository<*>>() {

    val submitSuccess = MutableLiveData<Boolean>()


    /**
     * Both fields are required. Each empty check shows a toast and returns before any request
     * starts, and the description is checked first. On a successful submit, submitSuccess gets
     * true; a failed request leaves it unchanged.
     */
    fun submitInfo(mDescString: String, mPhoneString: String) {

        if (TextUtils.isEmpty(mDescString)) {
            ToastUtil.e("请输入反馈内容")
            return
        }

        if (TextUtils.isEmpty(mPhoneString)) {
            ToastUtil.e("请输入联系方式")
            return
        }

        launch({
            val map = HashMap<String, String>()
            map["content"] = mDescString
            map["contact"] = mPhoneString

            execute {
                getApi().feedBack(map)
            }
        }, {
            // Only a Success result sets the flag. Any other result is ignored here, so observers
            // never receive false.
            if (it is Result.Success) {
                submitSuccess.value = true
            }
        })
    }


}
