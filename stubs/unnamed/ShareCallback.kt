// Stand-in for the WeChat share SDK call behind the share sheet: no WeChat here, so it only says where
// the share would have gone (friend or moments) and logs the text.
package unnamed

import com.jallenia.base.util.LogUtil

class ShareCallback {
    /**
     * @param isTimeline true 分享到朋友圈，false 分享给微信好友
     */
    fun share(text: String, isTimeline: Boolean) {
        LogUtil.e("share: $text")
        ToastUtil.show(if (isTimeline) "已分享到朋友圈" else "已分享给微信好友")
    }
}
