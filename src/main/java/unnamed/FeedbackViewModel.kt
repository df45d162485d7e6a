/*
 * Checks the feedback text and the contact field, then posts both to the feedback API in a
 * coroutine and reports success through LiveData.
 */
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

    /**
     * Only ever set to true, after a successful submit; nothing here resets it to false.
     */
    val submitSuccess = MutableLiveData<Boolean>()


    fun submitInfo(desc: String, phone: String) {

        // An empty field shows a toast and stops the submit before any request. The description is
        // checked first, so only one toast shows at a time.
        if (TextUtils.isEmpty(desc)) {
            ToastUtil.e("请输入反馈内容")
            return
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.e("请输入联系方式")
            return
        }

        launch({
            val map = HashMap<String, String>()
            map["content"] = desc
            map["contact"] = phone

            execute {
                getApi().feedBack(map)
            }
        }, {
            // Only a Success result sets the flag; any other result leaves submitSuccess
            // unchanged.
            if (it is Result.Success) {
                submitSuccess.value = true
            }
        })
    }


}
