package com.torsazo.sdk.internal

import kotlin.math.roundToInt

internal object Percentiles {

    /**
     * Expects values sorted ascending and returns the nearest element, with no interpolation. For
     * example, 5 values at p=0.3 give index (4*0.3)=1.2, which rounds to 1.
     */
    fun percentileOf(values: List<Number>, p: Double): Float {

        if (values.isEmpty()) return 0f

        val value: Number = when {
            p <= 0.0 -> values.first()
            values.size < 2 -> values.first()
            p >= 1.0 -> values.last()
            else -> {
                val rawIndex = ((values.size - 1) * p).roundToInt()
                // coerceIn ensures we don't go out of bounds due to floating point errors
                val safeIndex = rawIndex.coerceIn(0, values.size - 1)
                values[safeIndex]
            }
        }

        return value.toFloat()
    }
}
