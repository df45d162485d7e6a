/*
 * A video controller with no layout of its own (layout id 0) that relies on added components such
 * as TikTokView, and that plays on mobile networks without a warning.
 */
package com.jallenia.callshow.view.video

import android.content.Context
import xyz.doikki.videoplayer.controller.BaseVideoController

/**
 * 短视频控制器：自身没有布局，界面由各页的 TikTokView 组件提供
 */
class TikTokController(context: Context) : BaseVideoController(context) {
    override fun getLayoutId(): Int = 0

    // 移动网络不弹提示，直接播放
    override fun showNetWarning(): Boolean = false
}
