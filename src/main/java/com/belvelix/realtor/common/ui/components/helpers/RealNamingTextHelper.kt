/*
 * Builds a branded display string in three forms: two Compose AnnotatedStrings and one Android
 * Spannable. Each is laid out as leading text, the R.string.real word (optionally red600), a name,
 * an optional trademark or service-mark suffix, and trailing text. Parts come either from separate
 * arguments or from a RealNamingTextModel, and every localized piece is read from the passed
 * Context's resources.
 */
package com.belvelix.realtor.common.ui.components.helpers

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.belvelix.realtor.common.ui.components.theme.red600
import com.belvelix.realtor.common.ui.components.uimodels.RealNamingTextModel
import com.belvelix.realtor.rdc.ui.R

/**
 * The R.string.real word is added only when name is non-empty, so an empty name gives just prefix,
 * two spaces and the appended text.
 */
fun getMyHomeHeaderTextAnnotatedString(
    prefix: String,
    name: String,
    superscript: String,
    appendedString: String,
    brandingStyle: String,
    context: Context,
): AnnotatedString = buildAnnotatedString {
    append(prefix.trim())
    append(" ")

    // The comparison is exact and case-sensitive, so "Red" falls to the uncoloured branch.
    if (brandingStyle == "red" && name.isNotEmpty()) {
        withStyle(SpanStyle(color = red600)) {
            append(context.resources.getString(R.string.real))
        }
    } else if (name.isNotEmpty()) {
        append(context.resources.getString(R.string.real))
    }

    append(name.trim())

    // The trademark check runs first. If the trimmed superscript contains both resource texts
    // (ignoring case), only the trademark suffix is added, and if it contains neither, nothing is
    // added.
    if (superscript.trim().contains(context.resources.getString(R.string.trademark), ignoreCase = true)) {
        append(context.resources.getString(R.string.real_naming_trademark))
    } else if (superscript.trim().contains(context.resources.getString(R.string.service_mark), ignoreCase = true)) {
        append(context.resources.getString(R.string.real_naming_service_mark))
    }

    // This space is appended even when appendedString is blank, which leaves a trailing space.
    append(" ")
    append(appendedString.trim())
}

/**
 * Unlike the home-header variant, the R.string.real word is always appended, even for an empty
 * name, and its colour depends only on useRedReal.
 */
fun getRealNamingAnnotatedString(realNamingTextModel: RealNamingTextModel, context: Context): AnnotatedString =
    buildAnnotatedString {
        append(realNamingTextModel.firstText.trim())
        append(" ")

        if (realNamingTextModel.useRedReal) {
            withStyle(SpanStyle(color = red600)) {
                append(context.resources.getString(R.string.real))
            }
        } else {
            append(context.resources.getString(R.string.real))
        }

        append(realNamingTextModel.name.trim())

        if (realNamingTextModel.superScript.trim().contains(context.resources.getString(R.string.trademark), ignoreCase = true)) {
            append(context.resources.getString(R.string.real_naming_trademark))
        } else if (realNamingTextModel.superScript.trim().contains(context.resources.getString(R.string.service_mark), ignoreCase = true)) {
            append(context.resources.getString(R.string.real_naming_service_mark))
        }

        append(" ")
        append(realNamingTextModel.appendedString.trim())
    }

/**
 * This builder differs from the AnnotatedString variants in four ways: it adds no space after
 * firstText or before appendedString, the R.string.real word is always red, and name and
 * appendedString are not trimmed.
 */
fun getRealNamingSpannableString(realNamingTextModel: RealNamingTextModel, context: Context): Spannable {
    val spannableMessage = SpannableStringBuilder(realNamingTextModel.firstText.trim())

    // The span covers the whole R.string.real word. red600 is converted with toArgb because
    // ForegroundColorSpan takes an int colour.
    val spanReal = SpannableString(context.resources.getString(R.string.real))
    spanReal.setSpan(
        ForegroundColorSpan(red600.toArgb()),
        0,
        spanReal.length,
        0,
    )
    spannableMessage.append(spanReal)
    spannableMessage.append(realNamingTextModel.name)

    if (realNamingTextModel.superScript.trim().contains(context.resources.getString(R.string.trademark), ignoreCase = true)) {
        spannableMessage.append(context.resources.getString(R.string.real_naming_trademark))
    } else if (realNamingTextModel.superScript.trim().contains(context.resources.getString(R.string.service_mark), ignoreCase = true)) {
        spannableMessage.append(context.resources.getString(R.string.real_naming_service_mark))
    }

    spannableMessage.append(realNamingTextModel.appendedString)

    return spannableMessage
}
