package com.jallenia.base.base

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BaseAppViewModel

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun launchHandsTheResultToOnSuccessOnTheMainThreadAndAnErrorToOnError() {
        val vm = BaseAppViewModel()
        var blockOnMain: Boolean? = null
        var result: String? = null
        var successOnMain = false
        vm.launch({
            blockOnMain = Looper.myLooper() == Looper.getMainLooper()
            "videos"
        }, onSuccess = {
            successOnMain = Looper.myLooper() == Looper.getMainLooper()
            result = it
        })
        waitFor { result != null }
        assertEquals("videos", result)
        assertEquals(false, blockOnMain)
        assertTrue(successOnMain)

        var error: Throwable? = null
        var succeeded = false
        vm.launch<String>({ throw IllegalStateException("no network") },
            onSuccess = { succeeded = true }, onError = { error = it })
        waitFor { error != null }
        assertEquals("no network", error?.message)
        assertFalse(succeeded)
    }
}
