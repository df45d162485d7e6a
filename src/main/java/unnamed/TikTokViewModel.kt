/*
 * Fetches paged video lists by category, by the user's likes or by search keyword, and posts each
 * successful list to one LiveData; it also sends likes whose results go to a callback. Each list
 * loader hands launch a block that advances its own page counter and builds string parameters, and
 * every handler acts only on Result.Success.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.bean.LikeVideoBean
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import java.util.HashMap

class TikTokViewModel : BaseAppViewModel() {
    // 分类视频页数
    var classifyPage = 0
    // 我喜欢的视频页数
    var likePage = 0

    /**
     * All three list loaders post here, so observers cannot tell which query produced the latest
     * list.
     */
    val videosLiveData = MutableLiveData<List<VideoBean>>()

    // 加载分类视频
    fun loadClassifyVideos(categoryId: String) {
        launch({
            // The counter goes up before the request, so the first call sends page=1 and the next
            // sends page=2; it is not reset when categoryId changes.
            classifyPage++
            val params = HashMap<String, String>()
            params["categoryId"] = categoryId
            params["page"] = classifyPage.toString()
            execute { getApi().getClassifyVideos(params) }
        }, {
            // 成功回调
            if (it is Result.Success) videosLiveData.value = it.data
        })
    }

    // 加载我喜欢的视频
    fun loadMyLikeVideos() {
        launch({
            likePage++
            val params = HashMap<String, String>()
            params["page"] = likePage.toString()
            execute { getApi().getMyLikeVideo(params) }
        }, {
            // 成功回调
            if (it is Result.Success) videosLiveData.value = it.data
        })
    }

    // 喜欢视频
    fun likeVideo(videoId: String, onSuccess: (LikeVideoBean) -> Unit) {
        launch({
            val params = HashMap<String, String>()
            params["id"] = videoId
            execute { getApi().likeVideo(params) }
        }, {
            // Results other than Success never reach onSuccess, so the caller gets no signal for
            // them.
            if (it is Result.Success) onSuccess(it.data)
        })
    }

    // 搜索视频页数
    private var searchPage = 0
    // 当前搜索的关键词
    private var searchWord = ""

    // 搜索短视频
    fun searchVideo(keyword: String) {
        launch({
            // A new keyword starts again from page 1; the same keyword asks for its next page.
            if (keyword != searchWord) {
                searchWord = keyword
                searchPage = 0
            }
            // Searching "cat" twice sends page 1 and then page 2; switching to "dog" resets the
            // counter and sends page 1.
            searchPage++
            val params = HashMap<String, String>()
            params["searchWord"] = keyword
            params["page"] = searchPage.toString()
            execute { getApi().searchVideo(params) }
        }, {
            if (it is Result.Success) videosLiveData.value = it.data
        })
    }
}
