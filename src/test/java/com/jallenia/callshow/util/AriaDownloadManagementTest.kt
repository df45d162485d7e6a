package com.jallenia.callshow.util

import android.app.Activity
import android.os.Environment
import com.jallenia.callshow.StandIn
import com.jallenia.callshow.idle
import com.jallenia.callshow.waitFor
import com.jallenia.stub.ApiServer
import java.io.File
import java.util.TreeMap
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.util.ReflectionHelpers.ClassParameter

private const val FILE_LEN_ADAPTER = "com.arialyy.aria.http.download.HttpDFileInfoTask\$FileLenAdapter"

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AriaDownloadManagementTest.AndroidHeaderMap::class], instrumentedPackages = ["com.arialyy.aria.http.download"])
class AriaDownloadManagementTest {
    /**
     * Host side: Android's HttpURLConnection hands out its header map ignoring case, the JDK's keeps the names as
     * sent, and the stand-in's JDK HttpServer sends "Content-length"; Aria looks up "Content-Length" in that map.
     */
    @Implements(className = FILE_LEN_ADAPTER, isInAndroidSdk = false)
    class AndroidHeaderMap {
        @RealObject lateinit var real: Any

        @Implementation
        fun handleFileLen(headers: Map<String?, List<String>>): Long = Shadow.directlyOn(real, FILE_LEN_ADAPTER, "handleFileLen",
            ClassParameter.from(Map::class.java, TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER)
                .apply { headers.forEach { (k, v) -> if (k != null) put(k, v) } }))
    }

    @get:Rule
    val standIn = StandIn()

    /** App.onCreate ran initDownload: Aria is set up and the manager registered through its proxy. */
    private fun download(name: String): Pair<String, List<Boolean>> {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Aria checks the free space with StatFs, which reports none on the host unless told
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 256, 256, 256)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val done = mutableListOf<Boolean>()
        var path = ""
        AriaDownloadManagement.instance.startOneDownloadFile(activity, standIn.server.baseUrl + "media/$name", name,
            object : AriaDownloadCallback {
                override fun onDownloadProgress(progress: Int) {}
                override fun onDownloadComplete(status: Boolean) { done += status }
                override fun onDownloadPath(filePath: String) { path = filePath }
            })
        assertTrue(path.endsWith("/Download/Call/$name"))
        waitFor { done.takeIf { it.isNotEmpty() } }
        // any second delivery of the ended task would arrive meanwhile
        repeat(30) { Thread.sleep(10); idle() }
        return path to done
    }

    @Test
    fun aServedVideoIsDownloadedWholeAndItsEndReachesTheCallbackOnce() {
        val (path, done) = download("v1.mp4")
        assertEquals(listOf(true), done)
        assertArrayEquals(ApiServer::class.java.getResource("media/v1.mp4")!!.readBytes(), File(path).readBytes())
    }
}
