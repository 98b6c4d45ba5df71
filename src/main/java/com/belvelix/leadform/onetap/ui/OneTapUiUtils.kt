/*
 * Holds shared helpers for the one-tap screens: a common horizontal padding, flag readers over the
 * view state, and a text-and-test-tag pair builder.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.onetap.data.OneTapViewState

fun screenPadding(): Modifier = Modifier.padding(horizontal = 20.dp)

/**
 * A Success state with a model uses the model's flag. Otherwise the Loading flag is used. Any
 * other state gives false.
 */
internal fun OneTapViewState.xIsMfhEnabled(): Boolean {
    return (this as? OneTapViewState.Success)?.model?.let { it.isMfhEnabled }
        ?: (this as? OneTapViewState.Loading)?.isMfhEnabled == true
}

internal fun OneTapViewState.xIsRentalJepsenEnabled(): Boolean {
    return (this as? OneTapViewState.Success)?.model?.let { it.isRentalJepsenEnabled }
        ?: (this as? OneTapViewState.Loading)?.isRentalJepsenEnabled == true
}

/**
 * A null or empty receiver gives null. For example, "Call" with the tag "t" gives ("Call", "t").
 */
internal fun String?.xWithTestTag(testTag: String): Pair<String, String>? {
    return this.takeIf { !it.isNullOrEmpty() }?.let { Pair(it, testTag) }
}
