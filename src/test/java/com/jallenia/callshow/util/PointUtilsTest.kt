/*
 * Checks how PointUtils scales rewards by the point balance saved under PointInfoHelper.KEY_POINT:
 * welf and getCurrentTimes pick a rate by band, and filterPoint and pointToMoney turn points into
 * whole points and money text.
 */
package com.jallenia.callshow.util

import com.jallenia.base.manager.PointInfoHelper
import com.jallenia.base.util.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PointUtilsTest {
    /**
     * The no-argument welf() and getCurrentTimes() read this saved balance, as the later asserts
     * show.
     */
    private fun balance(point: Long) = MMKVUtil.save(PointInfoHelper.KEY_POINT, point)

    @Test
    fun welfareRateBandsAtTheirEdges() {
        // With nothing saved, the rate is 1.0, the same as a balance of 800000, the bottom band.
        assertEquals(1.0, PointUtils.welf(), 0.0)
        assertEquals(1.0, PointUtils.welf(800000), 0.0)
        assertEquals(0.9, PointUtils.welf(800001), 0.0)
        // A second argument of 1 doubles the band's 0.9 to 1.8; the tolerance absorbs
        // floating-point error.
        assertEquals(1.8, PointUtils.welf(800001, 1), 1e-9)
        assertEquals(0.00005, PointUtils.welf(100000000), 0.0)
        // above the top ceiling: the last band
        assertEquals(0.0, PointUtils.welf(100000001), 0.0)
        balance(850001)
        assertEquals(0.7, PointUtils.welf(), 0.0)
    }

    @Test
    fun multiplierBandsFilterPointsAndMoney() {
        assertEquals(1.0, PointUtils.getCurrentTimes(), 0.0)
        assertEquals(100, PointUtils.filterPoint(100))
        balance(890000)
        assertEquals(0.3, PointUtils.getCurrentTimes(), 0.0)
        assertEquals(30, PointUtils.filterPoint(100))
        assertEquals(60, PointUtils.filterPoint(100, pointVideo = 1))
        // At 0.3 the raw results are 0.9 and 1.8, which come back as 1 and 2, while 0 stays 0.
        assertEquals(1, PointUtils.filterPoint(3))
        assertEquals(2, PointUtils.filterPoint(3, pointVideo = 1))
        assertEquals(0, PointUtils.filterPoint(0))
        balance(890001)
        assertEquals(0.2, PointUtils.getCurrentTimes(), 0.0)
        balance(100000000)
        assertEquals(0.0001, PointUtils.getCurrentTimes(), 0.0)
        balance(100000001)
        assertEquals(0.0, PointUtils.getCurrentTimes(), 0.0)

        // 10000 points make one unit of money, shown with at most two decimals: 1.2345 gives
        // "1.23", 1.235 gives "1.24", and trailing zeros are dropped.
        assertEquals("1.23", PointUtils.pointToMoney(12345))
        assertEquals("1.24", PointUtils.pointToMoney(12350))
        assertEquals("2", PointUtils.pointToMoney(20000))
        assertEquals("1.5", PointUtils.pointToMoney(15000))
    }
}
