package com.jallenia.callshow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.cssf.luckcallshow.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ActivityFrontSplashBinding
import unnamed.ActivityRedPacketBinding
import unnamed.ActivitySearchBinding
import unnamed.ActivitySearchBindingImpl

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    private val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext<Context>())

    @Test
    fun inflatesMappedLayoutsIntoTheirBindings() {
        // A screen typed against ActivitySearchBinding gets the mapper's ActivitySearchBindingImpl,
        // its fields holding the layout's views; the layout tag gives way to the binding.
        val search = DataBindingUtil.inflate<ActivitySearchBinding>(inflater, R.layout.activity_search, null, false)
        assertEquals(ActivitySearchBindingImpl::class.java, search.javaClass)
        assertSame(search.root.findViewById<View>(R.id.search_input), search.searchInput)
        assertSame(search.titleBar, search.backButton.parent)
        assertSame(search.root.findViewById<View>(R.id.hot_word_list), search.hotWordList)
        assertNull(search.root.tag)
        assertSame(search, DataBindingUtil.getBinding<ActivitySearchBinding>(search.root))
        search.executePendingBindings()
        assertFalse(search.hasPendingBindings())

        // An included binding layout gets its own binding, held by the outer one.
        val front = DataBindingUtil.inflate<ActivityFrontSplashBinding>(
            inflater, R.layout.activity_front_splash, null, false)
        assertSame(front.root.findViewById<View>(R.id.progress_layout), front.progressLayout.root)
        assertEquals(100, front.progressLayout.progressBar.max)
        assertSame(front.root.findViewById<View>(R.id.splash_ad_container), front.splashAdContainer)

        // The sign_utils layout is found through the app mapper's dependencies.
        val red = DataBindingUtil.inflate<ActivityRedPacketBinding>(
            inflater, com.jallenia.sign_utils.R.layout.activity_red_packet, null, false)
        assertSame(red.root.findViewById<View>(R.id.tv_day7), red.tvDay7)
        assertEquals(100, red.progressBar.max)
    }

    @Test
    fun mapperThrowsOnWrongTag() {
        val mapper = DataBinderMapperImpl()
        val view = inflater.inflate(R.layout.activity_search, null)

        view.tag = "layout/activity_main_0"
        val wrong = assertThrows(IllegalArgumentException::class.java) {
            mapper.getDataBinder(null, view, R.layout.activity_search)
        }
        assertTrue(wrong.message!!.startsWith("The tag for activity_search is invalid"))

        view.tag = null
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, view, R.layout.activity_search) }

        // A tag that names no layout: no mapper owns it, so DataBindingUtil refuses the view.
        view.tag = "layout/nothing_0"
        assertEquals(0, mapper.getLayoutId("layout/nothing_0"))
        assertThrows(IllegalArgumentException::class.java) { DataBindingUtil.bind<ViewDataBinding>(view) }
    }
}
