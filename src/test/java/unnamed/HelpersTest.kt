/*
 * Tests PausableTimer and GradientOrientation.fromAngle under Robolectric. The timer runs on the
 * main looper, and the test moves that looper's clock forward by hand, so every delay is checked
 * to the millisecond.
 */
package unnamed

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    @Test
    fun pausedTimerKeepsTheTimeLeftUntilResumed() {
        val fired = mutableListOf<String>()
        val timer = PausableTimer()
        val looper = shadowOf(Looper.getMainLooper())
        timer.start(object : PausableTimer.TimerListener {
            override fun onFirstExpired() { fired += "first" }
            override fun onSecondExpired() { fired += "second" }
        }, 1, 1000)
        // 400 ms of the 1000 ms delay pass before the pause. The pause must then hold the other
        // 600 ms, and 2000 ms of looper time while paused must fire nothing.
        looper.idleFor(Duration.ofMillis(400))
        timer.pause()
        assertTrue(timer.hasPending())
        looper.idleFor(Duration.ofMillis(2000))
        assertEquals(emptyList<String>(), fired)
        // Resuming reposts only the time that was held, so hasPending turns false. 599 ms later
        // nothing has fired, and the 600th ms fires "first", not a fresh 1000 ms delay.
        timer.resume()
        assertFalse(timer.hasPending())
        looper.idleFor(Duration.ofMillis(599))
        assertEquals(emptyList<String>(), fired)
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(listOf("first"), fired)
    }

    @Test
    fun gradientOrientationFollowsTheXmlAngles() {
        // The values() order must match the angles 0 to 315 in 45-degree steps, and both
        // out-of-range inputs, -90 and 360, must give LEFT_RIGHT.
        assertEquals(GradientOrientation.values().toList(), listOf(0, 45, 90, 135, 180, 225, 270, 315).map { GradientOrientation.fromAngle(it) })
        assertEquals(GradientOrientation.LEFT_RIGHT, GradientOrientation.fromAngle(-90))
        assertEquals(GradientOrientation.LEFT_RIGHT, GradientOrientation.fromAngle(360))
    }
}
