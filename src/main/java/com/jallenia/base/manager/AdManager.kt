/*
 * Forwards the ad switch to the Config stored by ProjectConfig.init, which must have run first.
 */
package com.jallenia.base.manager

import com.jallenia.base.config.ProjectConfig

object AdManager {
    /**
     * 广告总开关，由 Application 的配置决定
     */
    fun isShowAd(): Boolean = ProjectConfig.config.isShowAd()
}
