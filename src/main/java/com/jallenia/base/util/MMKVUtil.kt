/*
 * Typed access to the default MMKV instance. save picks the encode overload from the value's
 * runtime type, and get picks the decode overload from the default's type. A key must therefore be
 * read with a default of the same type it was saved with.
 */
package com.jallenia.base.util

import com.tencent.mmkv.MMKV

/**
 * 键值存储，按值（读取时按默认值）的类型存取
 */
object MMKVUtil {
    /**
     * Fetched on every access; MMKV.initialize, done in ProjectConfig.init, must run first.
     */
    private val mmkv: MMKV get() = MMKV.defaultMMKV()

    fun save(key: String, value: Any) {
        when (value) {
            is String -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            else -> mmkv.encode(key, value.toString())
        }
    }

    fun get(key: String, default: Any): Any? {
        return when (default) {
            is String -> mmkv.decodeString(key, default)
            is Boolean -> mmkv.decodeBool(key, default)
            is Int -> mmkv.decodeInt(key, default)
            is Long -> mmkv.decodeLong(key, default)
            is Float -> mmkv.decodeFloat(key, default)
            is Double -> mmkv.decodeDouble(key, default)
            else -> null
        }
    }

    fun delete(key: String) {
        mmkv.removeValueForKey(key)
    }
}
