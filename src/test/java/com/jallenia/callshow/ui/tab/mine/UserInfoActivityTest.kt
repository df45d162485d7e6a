/*
 * Robolectric tests of the user profile screen: nickname editing, the birthday and gender pickers,
 * signing out, and avatar upload. Each test logs in with standIn.login(mobile) and opens
 * UserInfoActivity through open(), which returns the controller so a test can pause and resume the
 * screen. The test class subscribes to LogoutEvent on EventBus and collects the events, but only
 * the sign-out test registers it; unregister runs after every test. The avatar tests grant storage
 * permission, write a bundled image into the cache directory, answer the gallery request that the
 * avatar click starts, and compare the bytes stored on the StandIn server.
 */
package com.jallenia.callshow.ui.tab.mine

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.SystemClock
import android.provider.DocumentsContract
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.contrarywind.view.WheelView
import com.cssf.luckcallshow.R
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.LoginManager
import com.jallenia.callshow.StandIn
import com.jallenia.callshow.idle
import com.jallenia.callshow.ui.func.ui.FakeContactsProvider
import com.jallenia.callshow.ui.tab.mine.ui.EditNicknameActivity
import com.jallenia.callshow.ui.tab.mine.ui.UserInfoActivity
import com.jallenia.callshow.waitFor
import com.jallenia.stub.ApiServer
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LogoutEvent
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val standIn = StandIn()
    /**
     * Filled by onLogout only while this instance is registered; JUnit creates a new instance for
     * each test, so each test starts with an empty list.
     */
    private val events = mutableListOf<LogoutEvent>()

    @Subscribe
    fun onLogout(event: LogoutEvent) {
        events += event
    }

    @After
    fun unregister() = EventBus.getDefault().unregister(this)

    /**
     * Returns the controller rather than the activity, so a test can drive the activity's
     * lifecycle.
     */
    private fun open() = Robolectric.buildActivity(UserInfoActivity::class.java).setup()

    @Test
    fun aNewNicknameShowsOnTheProfileAfterSaving() {
        val user = standIn.login("13900001111")
        val profile = open()
        profile.get().findViewById<View>(R.id.rl_nickname).performClick()
        // The edit screen is built from the intent that the profile click started.
        val edit = Robolectric.buildActivity(EditNicknameActivity::class.java, shadowOf(profile.get()).nextStartedActivity).setup().get()
        // The surrounding spaces are trimmed before saving, as the nickname expected below shows.
        edit.findViewById<EditText>(R.id.et_nickname).setText(" 星空旅人 ")
        edit.findViewById<View>(R.id.tv_right).performClick()
        waitFor { edit.isFinishing.takeIf { it } }
        assertEquals("星空旅人", user.nickname)

        // Pausing and then resuming the profile is what makes it show the saved nickname.
        profile.pause().resume()
        assertEquals("星空旅人", profile.get().findViewById<TextView>(R.id.tv_nickname).text)
    }

    @Test
    fun thePickersOpenOnTheStoredValuesAndSaveWhatIsPicked() {
        val user = standIn.login("13900001111")
        // Stores a birthday and a gender through one saveUserInfo call before the screen opens, so
        // the pickers have values to start from. This is the first of the calls counted below.
        runBlocking { LoginManager.setLoginInfo(getApi().saveUserInfo(hashMapOf("birthday" to "1990-5-3", "gender" to "1")).data) }
        val activity = open().get()
        activity.findViewById<View>(R.id.rl_birthday).performClick()
        // Confirming without scrolling saves the stored date again, which gives the second call
        // and leaves the birthday unchanged.
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { standIn.server.calls("saveUserInfo").takeIf { it == 2 } }
        assertEquals("1990-5-3", user.birthday)

        activity.findViewById<View>(R.id.rl_gender).performClick()
        // Submitting the untouched gender picker is the third call; it keeps gender 1, which the
        // screen shows as 男.
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor { standIn.server.calls("saveUserInfo").takeIf { it == 3 } }
        assertEquals(1, user.gender)
        assertEquals("男", activity.findViewById<TextView>(R.id.tv_gender).text)
    }

    @Test
    fun aGenderScrolledToAndCancelledIsNotSaved() {
        val user = standIn.login("13900001111")
        runBlocking { LoginManager.setLoginInfo(getApi().saveUserInfo(hashMapOf("gender" to "1")).data) }
        val activity = open().get()
        activity.findViewById<View>(R.id.rl_gender).performClick()
        // drag the wheel down one item, from 男 to 女, slowly, then cancel
        val wheel = activity.findViewById<WheelView>(R.id.options1)
        // All three events share t as their down time, and their event times are 5000 ms apart, so
        // the wheel sees a slow drag rather than a fling.
        val t = SystemClock.uptimeMillis()
        // The move and the up both land one itemHeight below the down, which is a distance of one
        // wheel item.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to wheel.itemHeight, MotionEvent.ACTION_UP to wheel.itemHeight)
            .forEachIndexed { i, (action, y) -> wheel.onTouchEvent(MotionEvent.obtain(t, t + i * 5000L, action, 0f, 100f + y, 0)) }
        idle(500)
        activity.findViewById<View>(R.id.btnCancel).performClick()

        // the picker opens again on the stored 男, and submitting it is the only save
        activity.findViewById<View>(R.id.rl_gender).performClick()
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        // The wait uses >= 2, so an extra save caused by the cancelled scroll would still end the
        // wait and would then fail the exact count after idle(500).
        waitFor { standIn.server.calls("saveUserInfo").takeIf { it >= 2 } }
        idle(500)
        assertEquals(2, standIn.server.calls("saveUserInfo"))
        assertEquals(1, user.gender)
    }

    @Test
    fun signingOutPostsLogoutEventAndStoresANewTourist() {
        EventBus.getDefault().register(this)
        val user = standIn.login("13900001111")
        val activity = open().get()
        activity.findViewById<View>(R.id.btn_logout).performClick()
        // singleOrNull yields null until exactly one event has been collected.
        waitFor { events.singleOrNull() }
        assertEquals(-1, events[0].type)
        // The token differs, so signing out replaced the stored user with a new tourist instead of
        // keeping the old account.
        assertNotEquals(user.token, LoginManager.getUserInfo()!!.token)
        assertFalse(LoginManager.isBindMobile())
    }

    @Test
    fun anAvatarUploadStoresTheFileOnTheStandInAndTheUrlOnTheProfile() {
        standIn.login("13900001111")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val image = File(app.cacheDir, "avatar.jpg").apply { writeBytes(ApiServer::class.java.getResource("media/c2.jpg")!!.readBytes()) }
        val activity = open().get()
        activity.findViewById<View>(R.id.iv_avatar).performClick()
        val gallery = waitFor { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        // The gallery result returns the image as a file URI.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))

        val url = waitFor { LoginManager.getUserInfo()!!.headimgurl.takeIf { "/oss/" in it } }
        assertEquals(url, standIn.server.users.getValue(LoginManager.getUserInfo()!!.token).headimgurl)
        // single() fails unless the server holds exactly one object, so exactly one upload
        // happened, and it carries the image's bytes.
        assertArrayEquals(image.readBytes(), standIn.server.objects.values.single())
        // The url is fetched to check that it serves the same bytes that were uploaded.
        assertArrayEquals(image.readBytes(), URL(url).readBytes())
    }

    @Test
    fun anAvatarPickedFromDownloadsByItsFilePathIsUploaded() {
        standIn.login("13900001111")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the Downloads documents provider of recent versions: the document id is "raw:" and the file path
        val downloads = "com.android.providers.downloads.documents"
        val provider = ComponentName("com.android.providers.downloads", "DownloadStorageProvider")
        // The Downloads authority and the provider component are registered on the package
        // manager, together with a filter for the documents provider interface.
        shadowOf(app.packageManager).addOrUpdateProvider(ProviderInfo().apply {
            authority = downloads; packageName = provider.packageName; name = provider.className })
        shadowOf(app.packageManager).addIntentFilterForProvider(provider, IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
        val image = File(app.cacheDir, "avatar.jpg").apply { writeBytes(ApiServer::class.java.getResource("media/c2.jpg")!!.readBytes()) }
        val activity = open().get()
        activity.findViewById<View>(R.id.iv_avatar).performClick()
        val gallery = waitFor { shadowOf(activity).nextStartedActivityForResult }
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK,
            Intent().setData(DocumentsContract.buildDocumentUri(downloads, "raw:" + image.path)))

        waitFor { LoginManager.getUserInfo()!!.headimgurl.takeIf { "/oss/" in it } }
        assertArrayEquals(image.readBytes(), standIn.server.objects.values.single())
    }

    @Test
    fun anImageWithNoFilePathUploadsNothing() {
        standIn.login("13900001111")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // a provider whose rows have no DATA column
        Robolectric.setupContentProvider(FakeContactsProvider::class.java, "files.example")
        val image = File(app.cacheDir, "avatar.jpg").apply { writeBytes(ApiServer::class.java.getResource("media/c2.jpg")!!.readBytes()) }
        val activity = open().get()
        // The content URI is picked first and the file second, each through a fresh avatar click
        // and gallery result.
        for (picked in listOf(Uri.parse("content://files.example/a.jpg"), Uri.fromFile(image))) {
            activity.findViewById<View>(R.id.iv_avatar).performClick()
            val gallery = waitFor { shadowOf(activity).nextStartedActivityForResult }
            shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picked))
        }
        // only the image from the file is uploaded and shown
        waitFor { LoginManager.getUserInfo()!!.headimgurl.takeIf { "/oss/" in it } }
        // Exactly one stored object, holding the file's bytes, shows that the content URI without
        // a file path produced no upload.
        assertArrayEquals(image.readBytes(), standIn.server.objects.values.single())
    }
}
