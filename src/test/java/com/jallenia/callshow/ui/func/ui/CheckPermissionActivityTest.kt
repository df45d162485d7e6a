package com.jallenia.callshow.ui.func.ui

import android.app.ActivityManager
import android.content.Intent
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.cssf.luckcallshow.R
import com.jallenia.callshow.CALL_SHOW_PERMISSIONS
import com.jallenia.callshow.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class CheckPermissionActivityTest {
    @Test
    fun theWizardMovesToTheNextStepOnceItsPermissionIsGranted() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(*CALL_SHOW_PERMISSIONS)
        ShadowSettings.setCanDrawOverlays(false)
        val controller = Robolectric.buildActivity(CheckPermissionActivity::class.java).setup()
        val screen = controller.get()
        val started = mutableListOf<Intent>()
        // nextStartedActivity gives the latest first
        fun drain() { while (true) started.add(0, shadowOf(screen).nextStartedActivity ?: break) }
        // createdFromResId gives the drawable resource an icon was set from, so the status checks
        // compare resource ids.
        fun icon(id: Int) = shadowOf(screen.findViewById<android.widget.ImageView>(id).drawable).createdFromResId

        // the intro dialog starts the chain: the runtime permissions are granted, so on to the overlay
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_confirm).performClick()
        // Lets the launches that follow the click run before the queue is read.
        idle(300)
        drain()
        assertEquals(R.drawable.icon_permission_success, icon(R.id.iv_permission_status))
        assertEquals(R.drawable.icon_permission_fail, icon(R.id.iv_float_window_status))
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started[0].action)
        // the guide goes over the settings page with the step's tip
        assertEquals(PermissionGuideActivity::class.java.name, started[1].component!!.className)
        assertEquals("找到【悬浮窗】并打开权限", started[1].getStringExtra("tip"))

        // back from settings with the overlay granted: the next step, notification access
        ShadowSettings.setCanDrawOverlays(true)
        // Replays coming back from the settings page; the overlay permission is checked again on
        // resume.
        controller.pause().resume()
        idle(1300)
        // Only launches after the resume are kept, which the size check at the end relies on.
        started.clear(); drain()
        assertEquals(R.drawable.icon_permission_success, icon(R.id.iv_float_window_status))
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, started[0].action)
        // and waits there: no further step yet
        assertEquals(1, started.size)
    }

    @Test
    fun theGuideDoesNotOpenOverThisScreen() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(*CALL_SHOW_PERMISSIONS)
        ShadowSettings.setCanDrawOverlays(false)
        val screen = Robolectric.buildActivity(CheckPermissionActivity::class.java).setup().get()
        // the settings page has not come up: this screen is still on top
        shadowOf(screen.getSystemService(ActivityManager::class.java))
            .setTasks(listOf(ActivityManager.RunningTaskInfo().apply { topActivity = screen.componentName }))
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_confirm).performClick()
        idle(300)
        // The overlay settings page is the only launch; the guide is held back while this screen
        // reports itself on top.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).nextStartedActivity.action)
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
