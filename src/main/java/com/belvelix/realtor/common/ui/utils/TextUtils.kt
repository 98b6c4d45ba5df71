package com.belvelix.realtor.common.ui.utils

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import com.belvelix.realtor.common.ui.components.theme.grey1200

/**
 * With the array of strings passed in as a parameter it forms a string which contains bold and normal types.
 * Every second string is formatted to bold.
 *
 * If isBoldStarting is set to true, every even string index is bold instead.
 */
fun getAnnotatedBoldString(isBoldStarting: Boolean = false, vararg strings: String) =
    buildAnnotatedString {
        if (strings.isNotEmpty()) {
            strings.forEachIndexed { index, string ->
                if ((index + if (isBoldStarting) 1 else 0) % 2 != 0) {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        // Every piece, including the last, gets a trailing space.
                        append("$string ")
                    }
                } else {
                    append("$string ")
                }
            }
        } else {
            // An empty argument list yields an empty string.
            append("")
        }
    }

/**
 * example: "This is *bold* text." gives bold for individual * sections.
 * "bold" will be in bold.
 */
fun getDelimitedBoldString(input: String): AnnotatedString {
    // Odd indices lie between asterisk pairs. "a*b*c" splits to [a, b, c], so only b is bold. With
    // an unpaired asterisk, as in "a*b", the text after it is bold to the end. The asterisks
    // themselves are never appended.
    val parts = input.split('*')
    return buildAnnotatedString {
        parts.forEachIndexed { index, string ->
            if (index % 2 == 1) {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(string)
                }
            } else {
                append(string)
            }
        }
    }
}

/**
 * The returned strings follow the order of the ids.
 */
fun getStringArrayFromResources(context: Context, vararg resources: Int): Array<String> =
    resources.map { id -> context.getString(id) }.toTypedArray()

fun AnnotatedString.Builder.xAddClickableText(text: String, color: Color = grey1200) {
    withStyle(
        SpanStyle(
            textDecoration = TextDecoration.Underline,
            color = color,
            fontWeight = FontWeight.Bold
        )
    ) {
        // The tag and the item are both the text itself, so a click handler must query by that
        // same string.
        pushStringAnnotation(text, text)
        append(text)
    }
}
