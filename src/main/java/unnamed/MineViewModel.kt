/*
 * Loads a paged list of liked videos from the API, performs a token login, and builds lists of
 * history, current call-show and current wallpaper settings from ShowRepository records; it can
 * also mark or delete those records. Every method passes launch a work block and a callback that
 * receives that block's value. Each callback either updates one LiveData field or invokes the
 * caller's completion lambda. Stored records keep their video as a JSON string, which one shared
 * Gson instance parses.
 */
package unnamed

import android.app.WallpaperInfo
import android.app.WallpaperManager
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.data.model.CurrentSettings
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.CommonUtil
import com.jallenia.base.util.Utils
import com.jallenia.callshow.ui.func.dao.ShowRepository
import com.google.gson.Gson
import java.io.File

class MineViewModel : BaseViewModel<BaseRepository<*>>() {

    /**
     * Created on first use and reused by every parse in this class.
     */
    private val gson by lazy {
        Gson()
    }

    val loginSuccess = MutableLiveData<Boolean>()  //onekey登录成功
    val historySettings = MutableLiveData<List<VideoBean>>()
    val curCallShowSettings = MutableLiveData<List<CurrentSettings>>()
    val curWallpaperSettings = MutableLiveData<List<CurrentSettings>>()
    val myLikeVideos = MutableLiveData<List<VideoBean>>()


    fun loadMyLikeVideo(page: Int) {
        launch({
            val params = HashMap<String, String>()
            params["page"] = page.toString()
            execute({ getApi().getMyLikeVideo(params) })
        }, { result ->
            if (result is Result.Success) {
                // Non-success results leave myLikeVideos unchanged, so observers get no update
                // when a request fails.
                myLikeVideos.value = result.data
            }
        })
    }

    fun loginOneKey(accessToken: String) {
        launch({
            val params = HashMap<String, String>()
            params["accessToken"] = accessToken
            params["realChannel"] = CommonUtil.getRealChannel()
            execute { getApi().doMobileCodeLogin(params) }
        }, { result ->
            if (result is Result.Success) {
                // Login info is stored before loginSuccess fires, so observers reading
                // LoginManager already see the new session.
                LoginManager.setLoginInfo(result.data)
                loginSuccess.value = true
            }
        })
    }

    fun loadHistorySettings() {
        launch({
            val entities = ShowRepository.queryHistorySettings().toMutableList()
            // Reversing makes the last record in query order win per video: records A1, B, A2
            // become A2, B, A1, and the loop keeps A2 and B.
            entities.reverse()
            val videos = mutableListOf<VideoBean>()
            val seenIds = mutableListOf<String>()
            // keep only the first entry per video, at most 100
            for (entity in entities) {
                if (!seenIds.contains(entity.videoId)) {
                    seenIds.add(entity.videoId)
                    val videoBean = gson.fromJson(entity.videoDataStr, VideoBean::class.java)
                    videos.add(videoBean)
                    // The check runs after adding, so the list stops at exactly 100 unique videos.
                    if (videos.size >= 100) break
                }
            }
            videos
        }, {
            historySettings.value = it
        })
    }

    fun loadCurCallShowSettings() {
        launch({
            // Type 1 selects call-show records; each record becomes one entry, with no
            // de-duplication.
            val entities = ShowRepository.queryCurrentShowByType(1)
            val settings = mutableListOf<CurrentSettings>()
            entities.forEach {
                val videoBean = gson.fromJson(it.videoDataStr, VideoBean::class.java)
                settings.add(CurrentSettings("我的来电秀", videoBean.coverImgUrl, it.filePath, 1, videoBean.id))
            }
            settings
        }, {
            curCallShowSettings.value = it
        })
    }

    fun loadCurWallpaperSettings() {
        launch({
            val settings = mutableListOf<CurrentSettings>()
            val wallpaperManager = WallpaperManager.getInstance(Utils.getApp())
            val wallpaperInfo: WallpaperInfo? = wallpaperManager.wallpaperInfo
            // WallpaperManager returns null info for a static wallpaper, and then observers
            // receive an empty list rather than nothing.
            if (wallpaperInfo != null) {
                // Type 2 records are listed only while the live wallpaper is this service.
                if ("com.jallenia.callshow.service.VideoWallpaperService" == wallpaperInfo.serviceName) {
                    val entities = ShowRepository.queryCurrentShowByType(2)
                    entities.forEach {
                        val videoBean = gson.fromJson(it.videoDataStr, VideoBean::class.java)
                        val filePath = it.filePath
                        val file = File(filePath)
                        // Records whose video file is no longer on disk are skipped.
                        if (file.exists()) {
                            settings.add(CurrentSettings("我的壁纸", videoBean.coverImgUrl, file.absolutePath, 2))
                        }
                    }
                }
            }
            settings
        }, {
            curWallpaperSettings.value = it
        })
    }


    fun removeCurrentCallShow(onCompleted: () -> Unit) {
        launch({
            val entities = ShowRepository.queryCurrentShowByType(1)
            entities.forEach {
                // Records are not deleted but written back with isAlive cleared.
                it.isAlive = false
                ShowRepository.insertShow(it)
            }
        }, {
            onCompleted.invoke()
        })
    }

    fun delHistorySettings(willDelSet: HashSet<VideoBean>, onCompleted: () -> Unit) {
        launch({
            willDelSet.forEach {
                // One delete call per selected video id; the callback runs after the loop.
                ShowRepository.deleteShowByVideoId(it.id)
            }
        }, {
            onCompleted.invoke()
        })
    }
}
