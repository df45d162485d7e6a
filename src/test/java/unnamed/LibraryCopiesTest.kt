package unnamed

import android.graphics.Color
import com.airbnb.lottie.parser.moshi.JsonReader
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CancellationException

@RunWith(RobolectricTestRunner::class)
class LibraryCopiesTest {

    @Test
    fun longRangesAreEmptyEqualAndIterable() {
        assertTrue(LongRange(5, 1).isEmpty())
        assertEquals(LongRange.EMPTY, LongRange(5, 1))
        assertEquals(LongRange.EMPTY.hashCode(), LongRange(9, 3).hashCode())
        assertEquals(LongRange(1, 3), LongRange(1, 3))
        assertNotEquals(LongRange(1, 3), LongRange(1, 4))
        assertEquals(listOf(1L, 2L, 3L), LongRange(1, 3).toList())
        assertEquals(listOf(Long.MAX_VALUE), LongRange(Long.MAX_VALUE, Long.MAX_VALUE).toList())
        assertEquals(emptyList<Long>(), LongRange(5, 1).toList())
    }

    @Test
    fun trimIndentRemovesTheCommonIndentOnly() {
        assertEquals("if (x) {\n    y()\n\n}", "\n    if (x) {\n        y()\n  \n    }\n  ".trimIndent())
        assertEquals("a\n\tb", "\ta\n\t\tb".trimIndent())
    }

    @Test
    fun builtIteratorRunsTheBlockOnlyAsFarAsAsked() {
        val log = mutableListOf<String>()
        val iterator = buildIterator<Int> {
            log += "start"
            yield(1)
            log += "after 1"
            yield(2)
            log += "end"
        }
        assertEquals(emptyList<String>(), log)
        assertTrue(iterator.hasNext())
        assertEquals(listOf("start"), log)
        assertEquals(listOf(1, 2), listOf(iterator.next(), iterator.next()))
        assertEquals(listOf("start", "after 1"), log)
        assertFalse(iterator.hasNext())
        assertEquals("end", log.last())
        assertThrows(NoSuchElementException::class.java) { iterator.next() }
        val sequence = asIterable<Int> { yield(7) }
        assertEquals(listOf(7, 7), sequence.toList() + sequence.toList())
    }

    @Test
    fun offeringChannelTakesEveryOfferWithoutSuspending() = runBlocking<Unit> {
        val dropped = mutableListOf<Int>()
        val channel = OfferingChannel<Int> { dropped += it }
        val waiting = async(start = CoroutineStart.UNDISPATCHED) { channel.receive() }
        assertTrue(channel.offer(1))
        assertEquals(1, waiting.await())
        for (i in 2..5) assertTrue(channel.offer(i))
        assertEquals(listOf(2, 3), listOf(channel.receive(), channel.receive()))
        channel.cancel()
        assertEquals(listOf(4, 5), dropped)
        assertThrows(CancellationException::class.java) { channel.offer(6) }
    }

    @Test
    fun colorParserReadsRgbAndRgbaArrays() {
        fun parse(json: String) = ColorParser.INSTANCE.parse(JsonReader.of(Buffer().writeUtf8(json)), 1f)
        assertEquals(Color.argb(255, 255, 0, 51), parse("[1, 0, 0.2]"))
        assertEquals(Color.argb(102, 0, 51, 255), parse("[0, 0.2, 1, 0.4]"))
        // rgb in 0..1 with alpha already in 0..255 keeps that alpha
        assertEquals(Color.argb(128, 255, 255, 255), parse("[1, 1, 1, 128]"))
        assertEquals(Color.argb(1, 200, 100, 0), parse("[200, 100, 0]"))
    }
}
