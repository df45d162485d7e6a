/*
 * Drives the call-show feature end to end on Robolectric with a fake contacts provider, a shadowed
 * telephony state and a shadowed window manager. Each test saves a video as the call show, through
 * the set screen or the view model, then checks the repository rows and the service start. It then
 * plays a call through phoneState and inspects the overlay views. phoneState sets the shadow call
 * state before it sends the broadcast, so receivers that read TelephonyManager see the same state
 * as the extra. host must run before each test so that contact lookups resolve and the
 * started-service queue is empty.
 */
package com.jallenia.callshow.ui.func.ui

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.Settings
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerImpl
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.cssf.luckcallshow.R
import com.jallenia.base.ad.util.AdUtil
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.data.model.Contacts
import com.jallenia.callshow.App
import com.jallenia.callshow.idle
import com.jallenia.callshow.service.IncomingPhoneService
import com.jallenia.callshow.ui.func.dao.ShowRepository
import com.jallenia.callshow.waitFor
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.util.DataSource
import unnamed.CallShowSetViewModel
import unnamed.IncomingPhoneEvent
import xyz.doikki.videoplayer.player.VideoView
import java.io.File

/** The phone's contacts as the host gives them (Phone.CONTENT_URI rows). */
class FakeContactsProvider : ContentProvider() {
    override fun onCreate() = true
    /**
     * Ignores the uri, projection, selection and sort order, so every query returns the same three
     * rows; the first number's spaces let tests check that numbers are compared without them.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
        MatrixCursor(arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)).apply {
            addRow(arrayOf("张三", "138 0013 8000"))
            addRow(arrayOf("李四", "13900139000"))
            addRow(arrayOf("王五", "02155550000"))
        }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

/** As a phone does: an overlay window is refused while drawing over other apps is not allowed. */
@Implements(WindowManagerImpl::class, isInAndroidSdk = false)
class OverlayNeedsPermission : ShadowWindowManagerImpl() {
    @Implementation
    override fun addView(view: View, params: ViewGroup.LayoutParams) {
        // Only overlay-type windows are refused, and only while canDrawOverlays is false; throwing
        // before super.addView keeps the refused view out of the shadow's views list, which
        // overlays() reads.
        if ((params as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY && !Settings.canDrawOverlays(view.context))
            throw WindowManager.BadTokenException("Unable to add window -- permission denied for window type ${params.type}")
        super.addView(view, params)
    }
}

@RunWith(RobolectricTestRunner::class)
class CallShowFlowTest {
    /**
     * The Robolectric application that every helper and test here uses as context.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun host() {
        // Registers the fake under ContactsContract.AUTHORITY, so Phone.CONTENT_URI queries made
        // by the app code reach it.
        Robolectric.setupContentProvider(FakeContactsProvider::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE)
        // Empties the started-service queue, so nextStartedService and startedServiceCount see
        // only services started during the test.
        shadowOf(app).clearStartedServices()
    }

    private fun video(id: String): Pair<VideoBean, File> {
        // A three-byte file stands in the cache dir; tests later compare the saved copy against
        // these bytes.
        val cache = File(app.cacheDir, "$id.cache").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        return VideoBean(id, null, "t$id", "http://127.0.0.1/$id.jpg", "http://127.0.0.1/$id.mp4", 0, false, 0, 0) to cache
    }

    /**
     * runBlocking runs the suspend repository query on the test thread; the tests treat its result
     * as the alive call-show rows.
     */
    private fun alive() = runBlocking { ShowRepository.queryCurrentShowByType(1) }

    private fun phoneState(state: Int, number: String?) {
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(state, number)
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number))
        // Runs the queued main-looper work, so the broadcast has been handled before the caller
        // asserts.
        idle()
    }

    /**
     * Keeps only the added windows that contain the caller-number view, so other windows do not
     * count as call overlays.
     */
    private fun overlays() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views
        .filter { it.findViewById<View>(R.id.tv_phone_numer) != null }

    @Test
    fun feedIntentSavesTheCallShowAndARingingCallShowsItUntilOffHook() {
        // as the feed opens it: extras videoBean and videoCachePath
        val (bean, cache) = video("v1")
        // ShadowMediaPlayer only prepares sources it has media info for, here 5000 ms long with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cache.path), ShadowMediaPlayer.MediaInfo(5000, 0))
        val intent = Intent(app, CallShowSetActivity::class.java).putExtra("videoBean", bean).putExtra("videoCachePath", cache.path)
        val screen = Robolectric.buildActivity(CallShowSetActivity::class.java, intent).setup().get()

        // contacts picked on the contacts screen come back to this one
        screen.findViewById<View>(R.id.contacts_view).performClick()
        // The contacts view click must have started ContactsSetActivity for a result;
        // receiveResult then feeds back a RESULT_OK with one contact, and the label reflects that
        // count of 1.
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(ContactsSetActivity::class.java.name, pick.intent.component!!.className)
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(ContactsSetActivity.EXTRA_CONTACTS, arrayListOf(Contacts(1, "李四", "13900139000"))))
        assertEquals("已选择1位联系人", screen.findViewById<TextView>(R.id.contacts_view).text.toString())

        // The flag is set before the click and asserted false afterwards, so a successful save
        // must consume it.
        AdUtil.freeSetCallShow = true
        screen.findViewById<View>(R.id.tv_set).performClick()
        val tip = waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_tip)?.text?.toString() }
        assertEquals("来电秀设置成功", tip)
        assertEquals(false, AdUtil.freeSetCallShow)

        // one alive call-show row, its file kept in app storage
        val row = alive().single()
        assertEquals("v1", row.videoId)
        assertTrue(row.filePath.startsWith(app.filesDir.path))
        assertArrayEquals(byteArrayOf(1, 2, 3), File(row.filePath).readBytes())
        val started = shadowOf(app).nextStartedService
        assertEquals(IncomingPhoneService::class.java.name, started.component!!.className)

        // Starts the service with flags 0 and startId 1 from the intent the save queued, then
        // checks it went foreground with notification id 101.
        val service = Robolectric.buildService(IncomingPhoneService::class.java, started).create().startCommand(0, 1)
        assertEquals(101, shadowOf(service.get()).lastForegroundNotificationId)
        // only the saved file is known to the media host, so playing means it plays that file
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(row.filePath), ShadowMediaPlayer.MediaInfo(5000, 0))

        // The stored first contact is written with spaces, yet the ringing number without them
        // must still resolve to that contact's name.
        phoneState(TelephonyManager.CALL_STATE_RINGING, "13800138000")
        val overlay = waitFor { overlays().firstOrNull() }
        assertEquals("13800138000", overlay.findViewById<TextView>(R.id.tv_phone_numer).text.toString())
        assertEquals("张三", overlay.findViewById<TextView>(R.id.tv_name).text.toString())
        val player = overlay.findViewById<VideoView>(R.id.video_view)
        waitFor { player.currentPlayState.takeIf { it == VideoView.STATE_PLAYING } }
        assertTrue(player.isMute)

        // Going off-hook must remove the overlay; the check runs right after phoneState's idle,
        // with no extra waiting.
        phoneState(TelephonyManager.CALL_STATE_OFFHOOK, null)
        assertTrue(overlays().isEmpty())
        service.destroy()
    }

    @Test
    @Config(shadows = [OverlayNeedsPermission::class])
    fun aCallBeforeTheOverlayIsAllowedShowsNothingAndTheFirstCallAfterItShowsTheVideo() {
        val (bean, cache) = video("o1")
        var saved: Boolean? = null
        // The callback receives the save result, and waitFor polls until saved is no longer null.
        CallShowSetViewModel().submitSettings(bean, cache.path) { saved = it }
        waitFor { saved }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(alive().single().filePath), ShadowMediaPlayer.MediaInfo(5000, 0))
        // Only create() runs here, so the test relies on the service listening for calls from
        // creation onward.
        val service = Robolectric.buildService(IncomingPhoneService::class.java).create()
        phoneState(TelephonyManager.CALL_STATE_RINGING, "13800138000")
        // the call show is looked up on IO before the overlay is tried
        repeat(30) { Thread.sleep(10); idle() }
        assertTrue(overlays().isEmpty())
        // Ending the first call makes the next ringing state a new call rather than a repeat.
        phoneState(TelephonyManager.CALL_STATE_IDLE, null)

        // the user allows drawing over other apps: the next call shows its video
        ShadowSettings.setCanDrawOverlays(true)
        phoneState(TelephonyManager.CALL_STATE_RINGING, "13800138000")
        waitFor { overlays().firstOrNull() }
        service.destroy()
    }

    @Test
    fun aRingWithoutTheNumberExtraTakesItFromACallStateListenerThatDoesNotStay() {
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        val rings = mutableListOf<String>()
        // Collects only the numbers of ringing events posted on the default EventBus.
        val bus = object { @Subscribe fun on(event: IncomingPhoneEvent) { if (event.isRinging) rings += event.phoneNumber } }
        EventBus.getDefault().register(bus)
        // the broadcast carries no number: a call-state listener brings it
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING, "13800138000")
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
        idle()
        // Unregistered before the asserts, so a failing assert cannot leave this subscriber on the
        // shared bus.
        EventBus.getDefault().unregister(bus)
        assertEquals(listOf("13800138000"), rings)
        // and is let go, so listeners do not pile up call after call
        assertEquals(PhoneStateListener.LISTEN_NONE, telephony.eventFlags)
    }

    @Test
    fun aSecondSaveLeavesOnlyTheNewestAlive() {
        val vm = CallShowSetViewModel()
        val results = mutableListOf<Boolean>()
        for (id in listOf("a1", "a2")) {
            val (bean, cache) = video(id)
            vm.submitSettings(bean, cache.path) { results += it }
            // Waits for one result after a1 and for two after a2, so the saves run one after
            // another and a2 is the newer.
            waitFor { results.takeIf { it.size == (if (id == "a1") 1 else 2) } }
        }
        // a video whose file is gone fails and leaves the current one alive
        vm.submitSettings(video("a3").first, File(app.cacheDir, "gone").path) { results += it }
        waitFor { results.takeIf { it.size == 3 } }
        assertEquals(listOf(true, true, false), results)
        assertEquals(listOf("a2"), alive().map { it.videoId })
        // the older one stays as history
        assertTrue(runBlocking { ShowRepository.queryHistorySettings() }.any { it.videoId == "a1" })
        // One start for each successful save; the failed save starts no service.
        assertEquals(2, shadowOf(app).startedServiceCount())
    }

    @Test
    fun theAppStartAndABootEachStartTheService() {
        (app as App).onCreate()
        assertEquals(IncomingPhoneService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        assertEquals(IncomingPhoneService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    /**
     * Each nextStartedService read removes the next queued start, so counting until null also
     * leaves the queue empty.
     */
    private fun org.robolectric.shadows.ShadowApplication.startedServiceCount(): Int {
        var n = 0
        while (nextStartedService != null) n++
        return n
    }
}
