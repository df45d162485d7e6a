/*
 * Persists the logged-in UserBean under one MMKV key as Gson JSON. Saving null deletes the key, so
 * getUserInfo then returns null, as it does before any login.
 */
package com.jallenia.base.manager

import com.google.gson.Gson
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.util.MMKVUtil

/**
 * 登录信息，以 JSON 保存在 MMKV 中
 */
object LoginManager {
    private const val KEY_LOGIN_INFO = "login_info"

    fun setLoginInfo(info: UserBean?) {
        if (info == null) MMKVUtil.delete(KEY_LOGIN_INFO) else MMKVUtil.save(KEY_LOGIN_INFO, Gson().toJson(info))
    }

    fun getUserInfo(): UserBean? {
        val json = MMKVUtil.get(KEY_LOGIN_INFO, "") as String
        return if (json.isEmpty()) null else Gson().fromJson(json, UserBean::class.java)
    }

    /**
     * True only when a user is stored and its mobile is non-empty.
     */
    fun isBindMobile(): Boolean = !getUserInfo()?.mobile.isNullOrEmpty()
}
