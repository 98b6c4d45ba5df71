package com.belvelix.realtor.common.ui.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

/**
 * Converts a simplified markdown [String] into an annotated style [AnnotatedString].
 * Only supports the usage of double asterisks for currently, such as **This** to bold "This".
 */
fun String.xMarkdownToAnnotatedString(): AnnotatedString {
    // Inner text cannot contain an asterisk, so an unpaired "**" or a "***" run stays literal
    // text.
    val regex = "(\\*{2})([^\\*]+)(\\*{2})".toRegex()
    var previousMatchEnd = 0
    return buildAnnotatedString {
        regex.findAll(input = this@xMarkdownToAnnotatedString).forEach { matchResult ->
            if (previousMatchEnd < this@xMarkdownToAnnotatedString.length) {
                val value = matchResult.groupValues[2]
                append(this@xMarkdownToAnnotatedString.substring(previousMatchEnd, matchResult.range.first))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(value)
                }
                // range.last is inclusive, hence the +1. For "a **b** c" the match ends at index
                // 6, and plain text resumes at 7.
                previousMatchEnd = matchResult.range.last + 1
            }
        }
        // Appends the tail after the last match, or the whole string when nothing matched.
        append(this@xMarkdownToAnnotatedString.substring(previousMatchEnd))
    }
}
