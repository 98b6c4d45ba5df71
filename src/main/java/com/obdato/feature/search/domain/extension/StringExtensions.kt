package com.obdato.feature.search.domain.extension

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

fun String.highlightMatch(textToHighlight: String):AnnotatedString {
    return buildAnnotatedString {
        // The search ignores case character by character on the original string, so the index
        // refers to the appended text and does not depend on the device locale.
        val lastIndex = this@highlightMatch.lastIndexOf(textToHighlight, ignoreCase = true)
        withStyle(
            SpanStyle(color = Color.DarkGray)
        ) {
            // The whole string gets the base style first. The matched range is then styled on top
            // of it.
            append(this@highlightMatch)
        }
        // A result of -1 leaves only the base style. Otherwise the span covers
        // textToHighlight.length characters from that index.
        if (lastIndex != -1) {
            addStyle(
                style = SpanStyle(
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                ),
                start = lastIndex,
                end = lastIndex + textToHighlight.length
            )
        }
    }
}

/**
 * Extracts the numeric portion before the first "+" character.
 * Examples:
 *   "160+ acres" → 160
 *   "50+ beds"   → 50
 *   "no number"  → null
 */
fun String.parseNumberBeforePlus(): Int? =
    this.split("+")
        .firstOrNull()
        ?.toIntOrNull()

/**
 * Extracts the numeric portion before the first space.
 */
fun String.parseNumberBeforeSpace(): Int? =
    this.split(" ").firstOrNull()?.toIntOrNull()
