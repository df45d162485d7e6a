/*
 * Application class that sets up process-wide services at startup and also acts as a
 * ViewModelStoreOwner and as a Config. onCreate runs its steps in a fixed order: ProjectConfig
 * first, then the app-wide ViewModelStore, AppManager, and the process lifecycle observer that
 * shows the splash when the app returns to the foreground. After that it seeds the sign-in data on
 * the first run, sets up downloads and starts the incoming-call service. The memory callbacks pass
 * cache trimming on to Glide.
 */
package com.jallenia.callshow

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex

import com.bumptech.glide.Glide
import com.jallenia.base.base.ADKit
import com.jallenia.base.config.Config
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.LogUtil
import com.jallenia.callshow.config.ProcessLifecycleObserver
import com.jallenia.callshow.service.IncomingPhoneService
import com.jallenia.callshow.util.AriaDownloadManagement

import unnamed.AppManager
import unnamed.SignInRewardCalendar

class App:Application(),ViewModelStoreOwner, Config {

    /**
     * Created in onCreate, so calling getViewModelStore before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAppViewModelStore: ViewModelStore


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext, before onCreate, so that classes in the secondary dex files
        // can be loaded by anything onCreate touches.
        MultiDex.install(this)
    }

    override fun getViewModelStore() = mAppViewModelStore

    override fun onCreate() {
        super.onCreate()
        ProjectConfig.init(this)
        mAppViewModelStore = ViewModelStore()

        AppManager.instance.init(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessLifecycleObserver())

        //每日签到数据
        if (SignInRewardCalendar.getSignData()==null){
            // Runs only when no sign-in data is stored. It saves the week's list and clears the
            // reward history, so later starts keep the progress that already exists.
            SignInRewardCalendar.saveSignDate(SignInRewardCalendar.getWeekSignList())
            SignInRewardCalendar.clearRewardHistory()
        }

        // 下载目录与 Aria 初始化
        AriaDownloadManagement.instance.initDownload(this)
        // 来电服务随应用启动（开机由 BootReceiver 启动）
        IncomingPhoneService.start(this)
    }



    /**
     * Glide 动态内存调节
     */
    override fun onLowMemory() {
        super.onLowMemory()
        LogUtil.d("onLowMemory")
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        LogUtil.d("onTrimMemory")
        when (level) {
            // TRIM_MEMORY_UI_HIDDEN clears Glide's memory cache completely. After that, every
            // level is still passed to trimMemory below.
            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)
    }

    override fun isShowAd(): Boolean {
        // Ad display is decided by ADKit, not by this class.
        return ADKit.isShowAd()
    }


}
