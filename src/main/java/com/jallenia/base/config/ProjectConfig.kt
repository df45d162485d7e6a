/*
 * Startup entry point for the base layer. It keeps the Application as Config, hands it to Utils
 * and initializes MMKV.
 */
package com.jallenia.base.config

import android.app.Application
import com.jallenia.base.util.Utils
import com.tencent.mmkv.MMKV

/**
 * base 层初始化：保存 Application 与其配置，初始化 Utils 和 MMKV
 */
object ProjectConfig {
    lateinit var config: Config
        private set

    fun init(app: Application) {
        // The cast throws ClassCastException unless the Application implements Config.
        config = app as Config
        Utils.init(app)
        MMKV.initialize(app)
    }
}
