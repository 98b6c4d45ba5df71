package com.belvelix.searchresults.utils

object SrpAdUtils {

    /**
     * Calculates the ad display slot based on the current index and the configured interval and first
     * index of the 2nd ad
     */
    fun getRelativeAdIndex(currentAdPosition: Int, secondAdIndex: Int, adInterval: Int): Int {
        val mod: Int
        if (currentAdPosition == secondAdIndex) {
            mod = 1
        } else if (currentAdPosition > secondAdIndex) {
            // Example: with secondAdIndex 5 and adInterval 10, position 15 gives 2, 24 gives 2 and
            // 25 gives 3. An adInterval of 0 throws ArithmeticException here.
            mod = (currentAdPosition - secondAdIndex) / adInterval + 1
        } else {
            // Positions before the second ad index map to slot 0.
            mod = 0
        }
        return mod
    }

}
