/*
 * A control component added to the video controller. It shows the cover image while idle, a play
 * icon while paused, and toggles play on tap. The player hands over the ControlWrapper through
 * attach and then reports playback states to onPlayStateChanged; the other callbacks do nothing.
 */
package com.jallenia.callshow.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.cssf.luckcallshow.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * 每页视频的控制组件：封面图（iv_thumbnail）与暂停图标，点击切换播放/暂停
 */
class TikTokView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), IControlComponent {

    private var controlWrapper: ControlWrapper? = null
    private val thumb: View
    private val playBtn: View

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_tiktok_view, this, true)
        thumb = findViewById(R.id.iv_thumbnail)
        playBtn = findViewById(R.id.iv_play)
        // Taps before attach do nothing, because controlWrapper is still null.
        setOnClickListener { controlWrapper?.togglePlay() }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        // States other than idle, playing and paused leave both views as they were.
        when (playState) {
            VideoView.STATE_IDLE -> {
                thumb.visibility = VISIBLE
                playBtn.visibility = GONE
            }
            VideoView.STATE_PLAYING -> {
                thumb.visibility = GONE
                playBtn.visibility = GONE
            }
            VideoView.STATE_PAUSED -> {
                thumb.visibility = GONE
                playBtn.visibility = VISIBLE
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
