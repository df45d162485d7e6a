/*
 * Holds home-screen lists as LiveData and fills them through launch and execute calls to the API.
 * Each loader sets its LiveData only when the result is Result.Success. The recommendation loader
 * also moves a page counter forward and saves it with a timestamp.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.data.bean.VideoHotWordBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.util.MMKVUtil
import java.util.HashMap

class HomeViewModel : BaseViewModel<BaseRepository<*>>() {
    val recommendVideos = MutableLiveData<List<VideoBean>>()
    val hotWords = MutableLiveData<List<VideoHotWordBean>>()
    val todayRanking = MutableLiveData<List<VideoBean>>()
    /**
     * Starts at 0 and is incremented before each request, so the first request asks for page 1.
     */
    var page = 0
    fun getRecommendVideos(isRefresh:Boolean) {
        launch(block = {
            if (isRefresh){
                page++
            }else{
                page++
            }
            val params = HashMap<String, String>().apply {
                put("page", "$page")
            }
            execute {
                getApi().getRecommendVideos(params)
            }
        }, onSuccess = {
            if (it is Result.Success) {
                // Stored as page and epoch milliseconds joined by a colon, for example "2:"
                // followed by the current time in milliseconds, and only after a successful load.
                MMKVUtil.save("recommend_video_page_data",""+page+":"+System.currentTimeMillis())
                recommendVideos.value = it.data
            }
        })
    }

    fun getTodayVideoRanking() {
        launch(block = {
            execute {
                // An empty map is passed, so this request sends no parameters.
                getApi().getTodayVideoRanking( HashMap<String,String>())
            }
        }, onSuccess = {
            if (it is Result.Success) {
                todayRanking.value = it.data
            }
        })
    }

    fun getVideoHotWords() {
        launch(block = {
            execute {
                getApi().getVideoHotWords( HashMap<String,String>())
            }
        }, onSuccess = {
            if (it is Result.Success) {
                hotWords.value = it.data
            }
        })
    }

}
