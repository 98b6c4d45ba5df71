/*
 * Finds a list's maximum and produces random integers that are generated once and reused for every
 * later call.
 */
package com.belvelix.functional.rdc_map.util

import kotlin.random.Random

object TorsaZoHistogramUtil {

    private val cachedRandomValues = mutableListOf<Int>()

    /**
     * Returns the first maximal element, or null for an empty list.
     */
    fun <T: Comparable<T>> findMax(elementsList : List<T>): T?{
        if(elementsList.isEmpty()){
            return null
        }
        var maxValue = elementsList[0]
        elementsList.forEach { currentElement ->
            if(currentElement > maxValue){
                maxValue = currentElement
            }
        }
        return maxValue
    }

    fun generateRandomHistogram(
        listSize : Int,
        topLimit : Int
    ): List<Int> {
        // After the first call, listSize and topLimit are ignored and the same mutable list is
        // returned.
        if(cachedRandomValues.isEmpty()) {
            // Values are drawn from topLimit/4..topLimit inclusive; for example, 100 gives
            // 25..100.
            val lowerLimit: Int = topLimit / 4
            for (hisTitem in 0..listSize - 1) {
                cachedRandomValues.add(hisTitem, (lowerLimit..topLimit).random(Random))
            }
            return cachedRandomValues
        }
        else {
            return cachedRandomValues
        }
    }
}
