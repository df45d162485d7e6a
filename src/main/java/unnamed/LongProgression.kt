package unnamed

/**
 * A progression of Longs from [first] to [last] by [step] (kotlin.ranges.LongProgression, whose
 * constructor is internal). [last] is the last value actually reached, e.g. 1, 4, 7 for 1..8 by 3.
 */
open class LongProgression(start: Long, endInclusive: Long, val step: Long) : Iterable<Long> {
    val first: Long = start

    val last: Long = when {
        step > 0 && start < endInclusive -> endInclusive - Math.floorMod(endInclusive - start, step)
        step < 0 && start > endInclusive -> endInclusive + Math.floorMod(start - endInclusive, -step)
        else -> endInclusive
    }

    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): LongIterator = object : LongIterator() {
        private var hasNext = !isEmpty()
        private var next = first

        override fun hasNext(): Boolean = hasNext

        override fun nextLong(): Long {
            if (!hasNext) throw NoSuchElementException()
            val value = next
            if (value == last) hasNext = false else next += step
            return value
        }
    }
}
