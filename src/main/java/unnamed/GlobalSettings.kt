package unnamed

import android.content.Context
import org.json.JSONObject
import java.util.concurrent.Executors

/**
 * The DP settings stores: general preferences (personalRec) and the stored remote config.
 */
object GlobalSettings {
    /**
     * Lazy, so AppContext.a() is read only on first use of each store, not when this object loads.
     */
    private val settingsStore by lazy { ConfigStore("ttdp_settings") }
    private val remoteStore by lazy { ConfigStore("ttdp_config") }

    @JvmStatic
    fun getPreferences() = settingsStore

    @JvmStatic
    fun getConfigStore() = remoteStore
}

/** A named SharedPreferences file of the app context. */
class ConfigStore(name: String) {
    private val prefs = AppContext.a().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getInt(key: String, def: Int) = prefs.getInt(key, def)
    /**
     * apply writes in the background, and a read right after still sees the new value. Each call
     * makes its own edit.
     */
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    fun getLong(key: String, def: Long) = prefs.getLong(key, def)
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    fun getString(key: String): String? = prefs.getString(key, null)
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
}

abstract class Task : Runnable

/** Runs tasks one after another on a background thread. */
class TaskExecutor private constructor() {
    /**
     * One thread runs tasks one at a time, in the order they were submitted.
     */
    private val executor = Executors.newSingleThreadExecutor()

    fun execute(task: Task) = executor.execute(task)

    companion object {
        private val executorInstance by lazy { TaskExecutor() }

        @JvmStatic
        fun getInstance() = executorInstance
    }
}

object SafeJson {
    /** The parsed object, or null for null or malformed text. */
    @JvmStatic
    fun parseObject(text: String?): JSONObject? = try {
        text?.let { JSONObject(it) }
    } catch (e: Exception) {
        null
    }
}
