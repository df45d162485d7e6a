package com.jallenia.base.config

/**
 * 由 Application 实现，向 base 层提供应用级配置
 */
interface Config {
    /**
     * Read through AdManager after ProjectConfig.init stores this Application.
     */
    fun isShowAd(): Boolean
}
