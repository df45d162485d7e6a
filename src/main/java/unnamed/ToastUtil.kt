package unnamed

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.Utils

object ToastUtil {
    fun show(msg: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post { show(msg) }
        }
    }

    /**
     * 错误提示：记入日志并提示
     */
    fun e(msg: String) {
        LogUtil.e(msg)
        show(msg)
    }
}
