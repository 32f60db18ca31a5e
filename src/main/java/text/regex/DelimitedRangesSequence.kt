/*
 * Splits a char sequence lazily into the ranges between matches. The iterator asks nextMatchFinder
 * for the next (index, length) match from nextStart, returns the gap before it and moves past it.
 * hasNext and next call calcNext only while state is -1, and next resets state so the following
 * call computes a fresh range. A positive limit caps the number of ranges.
 */
package text.regex

/** A sequence of the index ranges of a char sequence that lie between the matches found by [nextMatchFinder]. */
@Suppress("LocalVariableName")
internal class DelimitedRangesSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val nextMatchFinder: (input: CharSequence, startIndex: Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    /**
     * Each call starts a fresh, independent pass over the input from startIndex.
     */
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        /** Indicator of the state of `this` iterator: -1 - not ready, 0 - no more values, 1 - has next value. */
        var state = -1

        /** Start index of the next range to return. */
        var currentStart = startIndex.coerceIn(0, input.length)

        /** The next position to start search of the next range from, -1 when no more ranges are left. */
        var nextStart = currentStart

        /** The next value of this iterator, if [state]==1. */
        var nextItem: IntRange? = null

        /** Number of ranges produced so far, compared against [limit]. */
        var counter: Int = 0

        // Computes one range per call. counter advances only when limit is positive, because &&
        // skips ++counter otherwise, so a limit of 0 or less never caps the count.
        private fun calcNext() {
            // These locals mirror the state values that next() and hasNext() test as the literals
            // 0 and 1.
            val DONE = 0;
            val NEXT = 1
            if (nextStart < 0) {
                state = DONE;
                nextItem = null
            } else {
                // With a positive limit, the range that reaches limit takes the rest of the input.
                // For example, limit 2 gives one range before the first match and then everything
                // after it. The length check ends the search after a zero-length match at the very
                // end.
                if (limit > 0 && ++counter >= limit || nextStart > input.length) {
                    // When currentStart equals input.length this is an empty range.
                    nextItem = currentStart..input.lastIndex
                    nextStart = -1
                } else {
                    val match = nextMatchFinder(input, nextStart)

                    // With no further match, the rest of the input becomes one range. A trailing
                    // delimiter therefore yields a final empty range: "a," split on "," gives 0..0
                    // and then 2..1.
                    if (match == null) {
                        nextItem = currentStart..input.lastIndex
                        nextStart = -1
                    } else {
                        val (index, length) = match
                        // The range stops just before the match, and the match itself is skipped.
                        nextItem = currentStart until index
                        currentStart = index + length

                        // Next time start search from the next position after this match.
                        // In case of zero-length match go one position further to avoid endless loop.
                        nextStart = currentStart + if (length == 0) 1 else 0
                    }
                }
                state = NEXT
            }
        }

        override fun next(): IntRange {
            if (state == -1)
                calcNext()
            if (state == 0)
                throw NoSuchElementException()
            // state 1 guarantees nextItem was set by calcNext.
            val result = nextItem as IntRange
            // Clearing nextItem and setting state back to -1 makes the following hasNext or next
            // search again from nextStart.
            nextItem = null
            state = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (state == -1)
                calcNext()
            return state == 1
        }
    }
}
