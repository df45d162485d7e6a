/*
 * Live wallpaper that plays a looping, muted video from a fixed file in the app's external "video"
 * directory. Each engine creates a MediaPlayer when its surface is created, releases it when the
 * surface is destroyed, and pauses or resumes it as the wallpaper is hidden or shown. A
 * WallpaperChangeEvent makes the engine reload the file. Each load reports its result by posting
 * WallpaperSettingsEvent, imported here as WallpaperResultEvent, with true or false.
 */
package com.jallenia.callshow.service

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

import com.jallenia.base.util.Utils

import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.WallpaperChangeEvent
import unnamed.WallpaperSettingsEvent as WallpaperResultEvent
import java.io.File

/**
 * 视频壁纸
 */
class VideoWallpaperService : WallpaperService() {
    companion object {
        // 壁纸视频文件：设置壁纸时写入，引擎从这里读取
        fun wallpaperFile() = File(Utils.getApp().getExternalFilesDir("video"), "live_wallpaper.mp4")
    }

    /**
     * Keeps only the most recently created engine. Each engine still registers on EventBus on its
     * own.
     */
    private var engine: WallpaperEngine? =null
    //重试次数
    private var retryCount = 0

    override fun onCreateEngine(): Engine {
        return WallpaperEngine().also { engine = it }
    }

    inner class WallpaperEngine:Engine() {
        private var mediaPlayer: MediaPlayer? = null
        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)
            // The engine itself is the subscriber, and it is unregistered in onDestroy.
            EventBus.getDefault().register(this)
        }

        override fun onDestroy() {
            super.onDestroy()
            EventBus.getDefault().unregister(this)
        }

        override fun onSurfaceChanged(
            holder: SurfaceHolder?,
            format: Int,
            width: Int,
            height: Int
        ) {
            super.onSurfaceChanged(holder, format, width, height)
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            mediaPlayer = MediaPlayer()
            // Loads the file as a switch (isSet false), so retryCount rises on each surface
            // creation.
            preparePlayer(false)
        }

        /**
         *    isSet
         *          true: 设置动态壁纸
         *          false: 切换动态壁纸
         */
        private fun preparePlayer(
            isSet: Boolean,
        ) {
            if (!isSet) {
                // Example: the first surface creation takes the count to 1 and posts no success.
                // The second takes it to 2 and posts success. Any later creation posts nothing on
                // success.
                retryCount++
            }
            runCatching {
                // reset returns a player that was already used to the idle state, so setDataSource
                // can be called again.
                mediaPlayer?.reset()
                mediaPlayer?.setSurface(surfaceHolder.surface)
                // A missing file (nothing set yet, or no external storage) fails setDataSource, and a
                // failure event is posted.
                val path = wallpaperFile().path
                mediaPlayer?.setDataSource(path)

                mediaPlayer?.apply {
                    // Scale-to-fit-with-cropping fills the surface, keeps the aspect ratio and
                    // crops the overflowing edges.
                    setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                    isLooping = true
                    setVolume(0f, 0f)
                    prepare()
                    // start() is left to the prepared listener. onVisibilityChanged also starts
                    // playback whenever the wallpaper becomes visible.
                    setOnPreparedListener {
                        mediaPlayer?.start()
                    }
                }
            }.onSuccess {
                // A reload from a change event always posts success. A load from surface creation
                // posts success only when the count is exactly 2.
                if (isSet) {
                    // 已经设置完成
                    EventBus.getDefault().post(WallpaperResultEvent(true))
                } else if (retryCount == 2) {
                    // 切换视频完成
                    EventBus.getDefault().post(WallpaperResultEvent(true))
                }
            }.onFailure {
                // Any exception in the setup chain posts failure, whichever path started the load.
                EventBus.getDefault().post(WallpaperResultEvent(false))
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            // Cleared so later visibility changes don't touch a released player until the next
            // surface creation replaces it.
            mediaPlayer?.release()
            mediaPlayer = null
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible){
                // Between surface destruction and the next surface creation the player is null, so
                // visibility changes do nothing then.
                mediaPlayer?.start()
            }else{
                mediaPlayer?.pause()
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onWallpaperChangeEvent(event: WallpaperChangeEvent) {
            // Delivered on the main thread. It reloads the same file path, which now holds the new
            // video.
            preparePlayer( true)
        }

    }


}
