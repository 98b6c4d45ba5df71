/*
 * Wraps text that is either a literal string or a string resource with format arguments, and
 * resolves either kind to a String during composition.
 */
package com.belvelix.realtor.common.ui.components.model

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class UiText {
    data class PlainText(val text: String): UiText()
    class DynamicText(@StringRes val resId: Int, vararg val args: Any): UiText()

    @Composable
    fun asString(): String {
        return when(this) {
            is PlainText -> text
            is DynamicText -> return stringResource(resId, *args)
        }
    }
}
