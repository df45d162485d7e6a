/*
 * Tests SplashViewModel's config fetch against the StandIn rule's local server. Repeated fetches
 * must reach the server once, and a stopped server must still produce a config, with advertising
 * set to 1.
 */
package unnamed

import com.jallenia.callshow.StandIn
import com.jallenia.callshow.idle
import com.jallenia.callshow.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    @get:Rule
    val standIn = StandIn()

    @Test
    fun fetchesTheConfigOnceAndFallsBackToAdvertisingWhenTheServerFails() {
        val vm = SplashViewModel()
        vm.fetchAppConfig()
        vm.fetchAppConfig()
        // Two fetches in a row yield the served config, with advertising 0.
        assertEquals(0, waitFor { vm.appConfig.value }.advertising)
        vm.fetchAppConfig()
        // A third fetch after the config arrived, followed by idle() to run anything it queued,
        // must not call the server again.
        idle()
        assertEquals(1, standIn.server.calls("getAppConfig"))

        // With the server stopped, a new view model's fetch fails and falls back to a config with
        // advertising 1.
        standIn.server.stop()
        val offline = SplashViewModel()
        offline.fetchAppConfig()
        assertEquals(1, waitFor { offline.appConfig.value }.advertising)
    }
}
