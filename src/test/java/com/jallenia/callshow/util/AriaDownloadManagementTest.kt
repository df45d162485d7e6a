package com.jallenia.callshow.util

import android.app.Activity
import android.os.Environment
import com.jallenia.callshow.ui.func.ui.idle
import com.jallenia.callshow.ui.func.ui.waitFor
import com.jallenia.stub.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class AriaDownloadManagementTest {
    @Test
    fun aTaskEventReachesItsCallbackOnceThroughAriaAndTheProxy() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val server = ApiServer().start()
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val done = mutableListOf<Boolean>()
            var path = ""
            // App.onCreate ran initDownload: Aria is set up and the manager registered through its proxy.
            // The host has no such file, so Aria ends the task with a failure event.
            AriaDownloadManagement.instance.startOneDownloadFile(activity, server.baseUrl + "media/v404.mp4", "v404.mp4",
                object : AriaDownloadCallback {
                    override fun onDownloadProgress(progress: Int) {}
                    override fun onDownloadComplete(status: Boolean) { done += status }
                    override fun onDownloadPath(filePath: String) { path = filePath }
                })
            assertTrue(path.endsWith("/Download/Call/v404.mp4"))
            waitFor { done.takeIf { it.isNotEmpty() } }
            // any second delivery of the ended task would arrive meanwhile
            repeat(30) { Thread.sleep(10); idle() }
            assertEquals(listOf(false), done)
        } finally {
            server.stop()
        }
    }
}
