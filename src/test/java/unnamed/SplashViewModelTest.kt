package unnamed

import android.os.Looper
import com.jallenia.base.data.bean.AppConfigBean
import com.jallenia.base.data.net.apiBaseUrl
import com.jallenia.stub.ApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    private val server = ApiServer().start()

    @After
    fun stop() {
        server.stop()
        apiBaseUrl = null
    }

    private fun configOf(vm: SplashViewModel): AppConfigBean {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            vm.appConfig.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no config posted")
    }

    @Test
    fun fetchesTheConfigOnceAndFallsBackToAdvertisingWhenTheServerFails() {
        apiBaseUrl = server.baseUrl
        val vm = SplashViewModel()
        vm.fetchAppConfig()
        vm.fetchAppConfig()
        assertEquals(0, configOf(vm).advertising)
        vm.fetchAppConfig()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, server.calls("getAppConfig"))

        server.stop()
        val offline = SplashViewModel()
        offline.fetchAppConfig()
        assertEquals(1, configOf(offline).advertising)
    }
}
