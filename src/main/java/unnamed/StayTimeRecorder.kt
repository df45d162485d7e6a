/*
 * Keeps per-day reading time in seconds, keyed by yyyy-MM-dd strings, in one shared instance from
 * getInstance. start loads the saved map from DiskStorage. Until that load's lambda runs,
 * recordStayTime only updates memory; the load then merges those seconds into the trimmed saved
 * map and writes it back. After that, each record writes the whole map to disk, and
 * getRecentStayTimes reads the in-memory map.
 */
package unnamed

import android.annotation.SuppressLint
import com.bytedance.novel.base.StayTimeRecorderDisk
import com.bytedance.novel.data.storage.v2.DiskStorage
import com.bytedance.novel.proguard.td
import com.bytedance.novel.proguard.tf
import com.bytedance.novel.proguard.tp
import com.bytedance.novel.proguard.ts
import com.bytedance.novel.proguard.ws
import java.text.SimpleDateFormat
import java.util.Date

//电子书数据源，统计电子书阅读时长
class StayTimeRecorder private constructor() {

    /**
     * Set only by the disk load's lambda; until then recordStayTime skips saving.
     */
    private var loaded = false

    private var loadDisposable: ts? = null

    @SuppressLint("SimpleDateFormat")
    inner class StayTimeEntry 
     constructor(private val _date: String, val seconds: Int) {
        val date: String get() = _date
        var timestamp: Long = 0
            private set

        init {
            val format = SimpleDateFormat("yyyy-MM-dd")
            timestamp = format.parse(_date).time
        }
    }

     /**
      * Compares o2 to o1 so entries sort newest first; any element that is not a StayTimeEntry
      * fails the cast.
      */
     class StayTimeComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return (o2 as StayTimeEntry).timestamp.compareTo((o1 as StayTimeEntry).timestamp)
        }
    }

    /**
     * 如果记录的是最近30天阅读情况
     */
    private var recorder = HashMap<String, Int>()

    /**
     * Leaves maps of 40 or fewer days untouched; a larger one is cut to its 30 most recent dates,
     * so 45 keys become 30 with the 15 oldest dropped.
     */
    private fun trimRecords(data: HashMap<String, Int>): HashMap<String, Int> {
        var data2 = data
        if (data2.size > 40) {
            var newData = HashMap<String, Int>()
            val cachedData = arrayListOf<StayTimeEntry>()
            data2.forEach { (t, u) ->
                cachedData.add(StayTimeEntry(t, u))
            }
            if (cachedData.size > 1) {
                cachedData.sortWith(StayTimeComparator<StayTimeEntry>())
            }
            // Taking 30 cannot run past the end, as this branch needs more than 40 entries.
            val sublist = cachedData.subList(0, 30)
            sublist.forEach { std ->
                newData[std.date] = std.seconds
            }

            data2 = newData
        }

        return data2
    }

    @SuppressLint("SimpleDateFormat")
    private fun todayKey(): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(Date(System.currentTimeMillis()))
    }

    private fun loadFromDisk() {
        if (loaded) return
        loadDisposable?.let { ld ->
            if (!ld.b()) ld.a()
        }
        loadDisposable = td.a(tf<StayTimeRecorderDisk> { emitter ->
            emitter.a(DiskStorage.getInstance().get(STORAGE_KEY, StayTimeRecorderDisk::class.java))
        }).a(ws.b()).b(tp.a()).a({ disk ->
            // 加载完成前记下的时长并入磁盘记录，再写回磁盘
            val recordedBeforeLoad = recorder
            val saved = disk?.getRecorder()
            // With nothing saved, the in-memory map is kept as the record.
            if (saved != null) {
                this.recorder = trimRecords(saved)
                recordedBeforeLoad.forEach { (key, seconds) -> recorder[key] = (recorder[key] ?: 0) + seconds }
            }

            this.loaded = true
            // Writes back only if seconds were recorded before loading; a trimmed saved map with
            // nothing to merge stays in memory only.
            if (recordedBeforeLoad.isNotEmpty()) saveToDisk()
        }, {
            com.bytedance.novel.proguard.cm.a.a("NovelSdk.NovelStayTimeRecorder", "loadFromDisk error:$it")
        })
    }

    private fun saveToDisk() {
        val disk = StayTimeRecorderDisk();
        // Stores a copy, so later changes to recorder do not alter the object handed to
        // DiskStorage.
        disk.setRecorder(HashMap(this.recorder))
        DiskStorage.getInstance().put(STORAGE_KEY, disk)
    }

    companion object {
        private const val STORAGE_KEY = "stay_time_record"

        /**
         * The private constructor leaves this lazily created instance as the only one.
         */
        private val instances by lazy { StayTimeRecorder() }

        fun getInstance(): StayTimeRecorder = instances
    }

    fun getRecentStayTimes(days: Int): List<Int> {
        val format = SimpleDateFormat("yyyy-MM-dd")
        val results = arrayListOf<Int>()
        // Results run oldest first: days = 3 gives two days ago, yesterday, today, with 0 for
        // unrecorded days; days of 0 or less gives an empty list.
        for (i in days - 1 downTo 0) {
            val curDate = Date(System.currentTimeMillis() - i * 86400000L)
            val key = format.format(curDate)
            val ret = recorder[key]
            if (ret != null) {
                results.add(ret)
            } else {
                results.add(0)
            }
        }

        return results
    }

    fun start() {
        //触发加载数据
        loadFromDisk()
    }

    /**
     * time is in milliseconds and is cut to whole seconds, so 2500 adds 2. Once the disk records
     * are loaded, every call writes the whole map to disk; before that, the load merges it in.
     */
    fun recordStayTime(time: Long) {
        val key = todayKey()
        val seconds = recorder[key]
        if (seconds != null) {
            // The Long sum is narrowed to Int when stored.
            recorder[key] = (seconds + time / 1000).toInt()
        } else {
            recorder[key] = (time / 1000).toInt()
        }
        if (loaded) saveToDisk()
    }
}
