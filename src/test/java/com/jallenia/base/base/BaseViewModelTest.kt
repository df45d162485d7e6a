package com.jallenia.base.base

import android.os.Looper
import com.jallenia.callshow.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BaseAppViewModel

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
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
        assertEquals("videos", waitFor { result })
        assertEquals(false, blockOnMain)
        assertTrue(successOnMain)

        var error: Throwable? = null
        var succeeded = false
        vm.launch<String>({ throw IllegalStateException("no network") },
            onSuccess = { succeeded = true }, onError = { error = it })
        assertEquals("no network", waitFor { error }.message)
        assertFalse(succeeded)
    }
}
