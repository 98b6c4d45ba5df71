package com.belvelix.searchresults

object SrpAdUtils {

    /**
     * Returns 0 before secondAdIndex, 1 at it, and after it 1 plus the
     * number of whole adIntervals past secondAdIndex.
     */
    fun getRelativeAdIndex(
        currentAdPosition: Int,
        secondAdIndex: Int,
        adInterval: Int,
    ): Int {
        return if (currentAdPosition == secondAdIndex) {
            1
        } else if (currentAdPosition > secondAdIndex) {
            // Integer division truncates. With secondAdIndex 5 and adInterval 10, position 25
            // gives 3 and position 24 gives 2. An adInterval of zero throws here.
            1 + (currentAdPosition - secondAdIndex) / adInterval
        } else {
            0
        }
    }
}
