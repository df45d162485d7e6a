// Stand-in for the WeChat share SDK call behind the share sheet: no WeChat here, so it only logs
// where the share would have gone (friend or moments) and the text.
package unnamed

import com.jallenia.base.util.LogUtil

class ShareCallback {
    /**
     * @param isTimeline true 分享到朋友圈，false 分享给微信好友
     */
    fun share(text: String, isTimeline: Boolean) {
        LogUtil.e("share (${if (isTimeline) "朋友圈" else "微信好友"}): $text")
    }
}
