package com.jallenia.callshow.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import com.jallenia.callshow.StandIn
import com.jallenia.callshow.idle
import com.jallenia.callshow.waitFor
import com.jallenia.stub.ApiServer
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.TreeMap
import kotlin.concurrent.thread
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Aria's nested class that reads the file length from the response headers. The shadow and
 * directlyOn both name it by this string.
 */
private const val FILE_LEN_ADAPTER = "com.arialyy.aria.http.download.HttpDFileInfoTask\$FileLenAdapter"

/**
 * Robolectric shadows a non-SDK class only if its package is listed in instrumentedPackages.
 */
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

        /**
         * Calls the real handleFileLen with the headers copied into a case-insensitive map. Null
         * keys are skipped because CASE_INSENSITIVE_ORDER throws on null.
         */
        @Implementation
        fun handleFileLen(headers: Map<String?, List<String>>): Long = Shadow.directlyOn(real, FILE_LEN_ADAPTER, "handleFileLen",
            ClassParameter.from(Map::class.java, TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER)
                .apply { headers.forEach { (k, v) -> if (k != null) put(k, v) } }))
    }

    @get:Rule
    val standIn = StandIn()

    /** App.onCreate ran initDownload: Aria is set up and the manager registered through its proxy. */
    private fun download(name: String, base: String = standIn.server.baseUrl): Pair<String, List<Boolean>> {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Aria checks the free space with StatFs, which reports none on the host unless told
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 256, 256, 256)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val done = mutableListOf<Boolean>()
        var path = ""
        AriaDownloadManagement.instance.startOneDownloadFile(activity, base + "media/$name", name,
            object : AriaDownloadCallback {
                override fun onDownloadProgress(progress: Int) {}
                override fun onDownloadComplete(status: Boolean) { done += status }
                override fun onDownloadPath(filePath: String) { path = filePath }
            })
        // The path callback runs before startOneDownloadFile returns, so it can be checked right
        // away.
        assertTrue(path.endsWith("/Download/Call/$name"))
        // Every end the callback reports is collected, so callers can assert exactly one.
        waitFor { done.takeIf { it.isNotEmpty() } }
        // any second delivery of the ended task would arrive meanwhile
        repeat(30) { Thread.sleep(10); idle() }
        return path to done
    }

    @Test
    fun aVideoCutOffByALostNetworkIsDownloadedWholeWhenAskedAgainEachEndReachingTheCallbackOnce() {
        // Aria watches the network of the app it first started with, so the cut comes in the same test
        val net = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        // Keeps the current network so it can be restored after the cut.
        val (info, network) = net.activeNetworkInfo to net.activeNetwork!!
        // a file server without Range support; the phone's network goes away after 4000 of the bytes
        val whole = ApiServer::class.java.getResource("media/v1.mp4")!!.readBytes()
        // Port 0 picks a free port, and the server listens on loopback only.
        val cut = ServerSocket(0, 0, InetAddress.getLoopbackAddress())
        thread(isDaemon = true) {
            // Aria asks twice: the file's length, then its bytes
            repeat(2) { n -> cut.accept().use { s ->
                val request = s.getInputStream().bufferedReader()
                // Skips the request headers up to the blank line. A closed stream (null) also ends
                // the loop.
                while (!request.readLine().isNullOrEmpty()) {}
                // Announces the full length but sends only the first 4000 bytes.
                s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Type: video/mp4\r\nContent-Length: ${whole.size}\r\n\r\n".toByteArray() + whole.copyOf(4000))
                if (n == 1) {
                    // Gives the client time to read those 4000 bytes before the network goes away.
                    Thread.sleep(200)
                    shadowOf(net).setActiveNetworkInfo(null)
                    shadowOf(net).networkCallbacks.forEach { it.onLost(network) }
                    // Linger with a timeout of 0 makes the close send a reset. The client
                    // therefore sees an error rather than a clean short body.
                    s.setSoLinger(true, 0)
                }
            } }
        }
        // The cut download ends exactly once, as a failure.
        assertEquals(listOf(false), download("v1.mp4", "http://127.0.0.1:${cut.localPort}/").second)
        // back online, the same video asked again (of the stand-in): downloaded whole, not the part left from the cut
        shadowOf(net).setActiveNetworkInfo(info)
        shadowOf(net).networkCallbacks.forEach { it.onAvailable(network) }
        // The same name is requested again, now from the rule's server, which serves the whole
        // file.
        val (path, done) = download("v1.mp4")
        assertEquals(listOf(true), done)
        assertArrayEquals(whole, File(path).readBytes())
    }
}
