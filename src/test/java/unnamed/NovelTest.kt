/*
 * Tests StayTimeRecorder against the DiskStorage stub. It seeds 45 days of stored time, records
 * time both before and after the recorder's asynchronous load, then checks both the recent-days
 * view and what is written back. The storage folder under the temp dir is deleted afterwards, so
 * later runs start without a saved record.
 */
package unnamed

import com.bytedance.novel.base.StayTimeRecorderDisk
import com.bytedance.novel.data.storage.v2.DiskStorage
import com.jallenia.callshow.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class NovelTest {
    @Test
    fun stayTimeRecorderLoadsTheRecentDaysAndSumsTodaysTime() {
        val format = SimpleDateFormat("yyyy-MM-dd")
        // day(n) is the yyyy-MM-dd date n days before now, the key format the stored record uses.
        fun day(back: Int) = format.format(Date(System.currentTimeMillis() - back * 86400000L))
        // 45 stored days (day i back holds i seconds): only the 30 most recent are kept.
        val stored = HashMap((1..45).associate { day(it) to it })
        DiskStorage.getInstance().put("stay_time_record", StayTimeRecorderDisk().apply { recorder = stored })
        val recorder = StayTimeRecorder.getInstance()
        try {
            // Time recorded before the load is merged into the stored days, not written over them.
            recorder.recordStayTime(2500)
            recorder.start()
            // The load runs asynchronously, so waitFor polls until yesterday's stored 1 shows as
            // the older of the two recent days, which means the disk record has been read.
            waitFor { recorder.getRecentStayTimes(2).takeIf { it[0] == 1 } }
            recorder.recordStayTime(1500)

            val days = recorder.getRecentStayTimes(32)
            // Days come oldest first. Day 31 back fell outside the 30 kept days and reads 0,
            // followed by 30, 29 and so on down to 1.
            assertEquals(listOf(0, 30, 29), days.take(3))
            // The last three are 2 and 1 days back, then today's 3, from the 2500 ms and 1500 ms
            // recorded.
            assertEquals(listOf(2, 1, 3), days.takeLast(3))
            val saved = DiskStorage.getInstance().get("stay_time_record", StayTimeRecorderDisk::class.java)!!
            // 30 kept days plus today gives 31 saved entries; days 31 to 45 back were not written
            // back.
            assertEquals(31, saved.recorder.size)
            assertEquals(3, saved.recorder[day(0)])
        } finally {
            File(System.getProperty("java.io.tmpdir"), "novel_storage").deleteRecursively()
        }
    }
}
