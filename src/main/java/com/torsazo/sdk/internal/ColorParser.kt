/*
 * Parses rgb(r, g, b) or hex color strings into Android color ints, or returns null.
 */
package com.torsazo.sdk.internal

import android.graphics.Color

internal object ColorParser {
    val PRIMARY_COLOR = Color.rgb(30, 97, 217)

    fun parseColor(color: String): Int? {
        return try {
            when {
                // Text between "rgb(" and ")" is split on commas and the first three integers are
                // used; a non-integer or missing part throws, which yields null.
                color.contains("rgb") ->
                    color.substringAfter("rgb(")
                        .substringBefore(")")
                        .split(",")
                        .map { it.trim().toInt() }
                        .let { (r, g, b) -> Color.rgb(r, g, b) }
                color.contains("#") ->
                    Color.parseColor(color)
                else -> null
            }
        } catch (_: Exception) {
            null
        }
    }
}
