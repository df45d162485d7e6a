package com.jallenia.base.data.bean

/**
 * 应用配置，advertising 为 1 时展示广告
 */
class AppConfigBean {
    /**
     * Stays 0 when the response omits the field, so ads stay off.
     */
    var advertising: Int = 0
}
