// Stand-in for the Novel SDK's key-value disk store: each value is kept as JSON (Gson) in a file
// per key under the process temp dir, which on Android is the app's cache dir.
package com.bytedance.novel.data.storage.v2

import com.google.gson.Gson
import java.io.File

class DiskStorage private constructor(private val dir: File) {
    private val gson = Gson()

    @Synchronized
    fun <T> get(key: String, type: Class<T>): T? {
        val file = File(dir, key)
        return if (file.exists()) gson.fromJson(file.readText(), type) else null
    }

    @Synchronized
    fun put(key: String, value: Any?) {
        dir.mkdirs()
        File(dir, key).writeText(gson.toJson(value))
    }

    companion object {
        private val storage by lazy { DiskStorage(File(System.getProperty("java.io.tmpdir"), "novel_storage")) }

        @JvmStatic
        fun getInstance() = storage
    }
}
