/*
 * Saves a chosen video as the call show: the block copies it into the app's selectCallVideo folder
 * as <id>.mp4 and records it as type 1, and only on success starts the incoming call service.
 */
package unnamed

import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.util.Utils
import com.jallenia.callshow.service.IncomingPhoneService
import java.io.File

class CallShowSetViewModel : BaseAppViewModel() {
    /**
     * 保存来电秀：视频存入应用目录，旧的来电秀置为历史，插入新的来电秀并启动来电服务
     */
    fun submitSettings(videoBean: VideoBean, videoCachePath: String, onCompleted: (Boolean) -> Unit) {
        launch({
            // 与 AriaDownloadManagement 的来电视频目录(selectCallVideo)相同
            val dir = File(Utils.getApp().filesDir, "selectCallVideo")
            dir.mkdirs()
            val file = File(dir, "${videoBean.id}.mp4")
            // Skips copying a file onto itself, which with overwrite would delete it before
            // reading.
            if (File(videoCachePath).absolutePath != file.absolutePath) {
                File(videoCachePath).copyTo(file, true)
            }
            saveCurrentShow(videoBean, 1, file)
        }, {
            IncomingPhoneService.start(Utils.getApp())
            onCompleted.invoke(true)
        }, {
            onCompleted.invoke(false)
        })
    }
}
