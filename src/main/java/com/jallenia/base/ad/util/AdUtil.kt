/*
 * Process-wide mutable ad settings kept in one singleton and read and written directly by other
 * code. They cover show intervals, a probability, free-use and ad-first flags, per-feature video
 * id lists and a shared interstitial counter. InterstitialAdUtil zeroes that counter after each
 * successful interstitial show.
 */
package com.jallenia.base.ad.util

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import java.util.ArrayList

object AdUtil {

    //插屏广告播放间隔(appwarp启动间隔)
    var interstitialAdInterval: Int = 13

    //信息流广告播放间隔(appwarp启动间隔)
    var drawFeedAdInterval: Int = 7

    //全屏广告概率
    var fullVideoAdProbability: Int = 100

    //信息流广告倒计时
    var watchedNumForDrawFeedAd: Int = -2

    //免费设置来电闪
    var freeSetCallShow: Boolean = false

    //免费设置壁纸
    var freeSetWallpaper: Boolean = false

    //免费设置音乐
    var freeSetRingtone: Boolean = false

    //来电闪控制广告
    var callShowAdFirst: Boolean = true

    //墙纸控制广告
    var wallpaperAdFirst: Boolean = true

    //手机铃声控制广告
    var ringtoneAdFirst: Boolean = true

    //来电闪设置高清、原画是否播放广告
    var callShowSetVideoIds: ArrayList<String> = ArrayList()

    //视频墙纸设置高清、原画是否播放广告
    var wallpaperSetVideoIds: ArrayList<String> = ArrayList()

    //手机铃声设置高清、原画是否播放广告
    var ringtoneSetVideoIds: ArrayList<String> = ArrayList()

    //插屏广告次数
    var  watchedNumForInteractionAd = 0

    /**
     * Holds one draw-feed native express ad at a time and stays null until some caller assigns it.
     */
    var drawFeedAd: TTNativeExpressAd? = null

}
