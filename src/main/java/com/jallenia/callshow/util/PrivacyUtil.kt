/*
 * Supplies a random 16-character identifier in place of the device's Android ID. It is generated
 * on the first request and kept through MMKVUtil under ANDROID_ID_KEY, so later calls return the
 * same value.
 */
package com.jallenia.callshow.util

import android.text.TextUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil

object PrivacyUtil {

    const val ANDROID_ID_KEY = "ANDROID_ID_KEY"
    var isAgreePrivacy = false

    /**
     * 生成随机android_id，隐私权限同意后使用
     */
    private fun generateID(length: Int): String {
        val str = "ab1cd60ef2ghij3klmn49opq5rst6uvw7xyz8"
        //把字符串拆成字符列表
        val list: MutableList<Char> = ArrayList(str.length)
        for (i in str.indices) {
            list.add(str[i])
        }

        //打乱后取前 length 个字符
        val list2 = list.shuffled().subList(0, length)
        return list2.joinToString("")
    }

    fun getAndroidId(): String {
        var androidId: String = MMKVUtil.get(ANDROID_ID_KEY, "") as String
        // An empty stored value, which is the default when nothing is saved, triggers generation,
        // and the new ID is saved before it is returned.
        if (TextUtils.isEmpty(androidId)) {
            androidId = generateID(16)
            LogUtil.e("PrivacyUtil", "生成随机android-id--》$androidId")
            MMKVUtil.save(ANDROID_ID_KEY, androidId)
        }
        return androidId
    }
}
