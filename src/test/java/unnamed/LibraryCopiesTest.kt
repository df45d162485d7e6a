/*
 * Checks copies of library behaviour kept in the app: LongRange, trimIndent, a lazily driven
 * iterator builder, OfferingChannel's queue and its hand-back of undelivered elements, and
 * ColorParser read through Lottie's moshi JsonReader. Each test drives a copy through its entry
 * points and compares exact values, so a change that alters ordering, laziness or rounding shows
 * up here.
 */
package unnamed

import android.graphics.Color
import com.airbnb.lottie.parser.moshi.JsonReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryCopiesTest {

    @Test
    fun longRangesAreEmptyEqualAndIterable() {
        // Any range whose start is above its end is empty, equal to EMPTY and hashes like it, so
        // 5..1 and 9..3 are interchangeable as set or map keys.
        assertTrue(LongRange(5, 1).isEmpty())
        assertEquals(LongRange.EMPTY, LongRange(5, 1))
        assertEquals(LongRange.EMPTY.hashCode(), LongRange(9, 3).hashCode())
        assertEquals(LongRange(1, 3), LongRange(1, 3))
        assertNotEquals(LongRange(1, 3), LongRange(1, 4))
        assertEquals(listOf(1L, 2L, 3L), LongRange(1, 3).toList())
        // A one-value range at Long.MAX_VALUE must yield exactly that value, so iteration has to
        // stop at the end instead of stepping past it and wrapping to Long.MIN_VALUE.
        assertEquals(listOf(Long.MAX_VALUE), LongRange(Long.MAX_VALUE, Long.MAX_VALUE).toList())
        assertEquals(emptyList<Long>(), LongRange(5, 1).toList())
    }

    @Test
    fun trimIndentRemovesTheCommonIndentOnly() {
        // The common indent here is 4. The first and last blank lines are dropped, the
        // whitespace-only line becomes empty without lowering the indent to 2, and y() keeps its
        // extra 4 spaces.
        assertEquals("if (x) {\n    y()\n\n}", "\n    if (x) {\n        y()\n  \n    }\n  ".trimIndent())
        // Tabs count as indent too: the shared one-tab prefix goes and the second line keeps its
        // extra tab.
        assertEquals("a\n\tb", "\ta\n\t\tb".trimIndent())
    }

    @Test
    fun builtIteratorRunsTheBlockOnlyAsFarAsAsked() {
        val log = mutableListOf<String>()
        // Creating the iterator runs nothing. hasNext runs the block up to the first yield, and
        // each further value is computed only when asked for.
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
        // The first next() returns the 1 that hasNext already computed. The second resumes the
        // block past "after 1" to reach yield(2).
        assertEquals(listOf(1, 2), listOf(iterator.next(), iterator.next()))
        assertEquals(listOf("start", "after 1"), log)
        // hasNext after the last yield runs the block to its end, logs "end" and reports false,
        // and a further next() must throw NoSuchElementException.
        assertFalse(iterator.hasNext())
        assertEquals("end", log.last())
        assertThrows(NoSuchElementException::class.java) { iterator.next() }
        // asIterable starts the block again for each new iterator, so two passes give 7 twice
        // instead of an empty second pass.
        val sequence = asIterable<Int> { yield(7) }
        assertEquals(listOf(7, 7), sequence.toList() + sequence.toList())
    }

    /**
     * Exposes OfferingChannel's protected offer, queue, closed token and undelivered dispatch, the
     * last always with a fresh Closed.
     */
    private class TestChannel(handler: (Int) -> Unit) : OfferingChannel<Int>(handler) {
        fun send(element: Int) = offerInternal(element)
        fun queued() = queue.map { it.element }
        fun closeWith(token: Closed<Int>) { closed = token }
        fun dispatch(element: Any?) = dispatchUndelivered(element, Closed<Int>())
    }

    @Test
    fun offeringChannelQueuesEveryOfferAndHandsBackTheUndelivered() {
        val dropped = mutableListOf<Int>()
        // The handler gets each undelivered element and throws on 3, to show that one failing
        // callback does not stop the rest.
        val channel = TestChannel { if (it == 3) throw IllegalStateException("boom") else dropped += it }
        for (i in 1..4) assertEquals(OFFER_SUCCESS, channel.send(i))
        assertEquals(listOf(1, 2, 3, 4), channel.queued())

        // 从列表最后一项往前交回；一个回调失败不跳过其余，全部处理后才抛出
        val undelivered = mutableListOf<Closed<*>>()
        val waiting = object : SendElement() {
            override fun undeliver(c: Closed<*>) { undelivered += c }
        }
        // Walked from the end: 1 goes to the handler, 3 throws, the SendElement gets one undeliver
        // call, then 4 is handed over. That gives dropped [1, 4] and a single undelivered entry.
        val senders = arrayListOf<Any>(SendChannelBase.ElementWrapper(4), waiting, SendChannelBase.ElementWrapper(3), SendChannelBase.ElementWrapper(1))
        val thrown = assertThrows(RuntimeException::class.java) { channel.dispatch(senders) }
        // The handler's exception comes out wrapped as the cause of a RuntimeException, raised
        // only after every entry was handled.
        assertTrue(thrown.cause is IllegalStateException)
        assertEquals(listOf(1, 4), dropped)
        assertEquals(1, undelivered.size)
        // A single element rather than a list goes straight to the handler.
        channel.dispatch(SendChannelBase.ElementWrapper(5))
        assertEquals(listOf(1, 4, 5), dropped)

        val token = Closed<Int>()
        channel.closeWith(token)
        // Once closed, an offer returns that same Closed instance instead of OFFER_SUCCESS.
        assertSame(token, channel.send(6))
    }

    @Test
    fun colorParserReadsRgbAndRgbaArrays() {
        fun parse(json: String) = ColorParser.INSTANCE.parse(JsonReader.of(Buffer().writeUtf8(json)), 1f)
        // Components in 0..1 are scaled by 255, so 0.2 gives 51, and a three-element array gets
        // alpha 255.
        assertEquals(Color.argb(255, 255, 0, 51), parse("[1, 0, 0.2]"))
        // A fourth element in 0..1 is the alpha, scaled the same way: 0.4 * 255 = 102.
        assertEquals(Color.argb(102, 0, 51, 255), parse("[0, 0.2, 1, 0.4]"))
        // rgb in 0..1 with alpha already in 0..255 keeps that alpha
        assertEquals(Color.argb(128, 255, 255, 255), parse("[1, 1, 1, 128]"))
        assertEquals(Color.argb(1, 200, 100, 0), parse("[200, 100, 0]"))
    }
}
