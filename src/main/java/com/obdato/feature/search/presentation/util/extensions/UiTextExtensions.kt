/*
 * Resolves a UiText to display text inside composition, passing dynamic strings through and
 * looking up string resources.
 */
package com.obdato.feature.search.presentation.util.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obdato.feature.search.presentation.model.events.UiText

@Composable
fun UiText.asString(): String = when (this) {
    is UiText.DynamicString -> value
    is UiText.StringResource -> if (args.isEmpty()) {
        stringResource(resId)
    } else {
        stringResource(resId, *args.toTypedArray())
    }
}
