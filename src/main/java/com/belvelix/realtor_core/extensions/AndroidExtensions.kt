package com.belvelix.realtor_core.extensions

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.text.HtmlCompat

/** Stores [value] by its ordinal; read it back with getInt. */
fun <T : Enum<T>> Bundle.putEnum(key: String, value: T) = putInt(key, value.ordinal)

/** Renders the HTML markup in [text] (a null text renders empty). */
fun parseHtml(text: String?): Spanned = HtmlCompat.fromHtml(text.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

/** This text with its HTML markup rendered, as [parseHtml] gives it. */
fun String?.toDisplayText(): Spanned = parseHtml(this)

/** Focuses [view] and opens the soft keyboard for it. */
fun Context.showKeyboard(view: View) {
    view.requestFocus()
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
