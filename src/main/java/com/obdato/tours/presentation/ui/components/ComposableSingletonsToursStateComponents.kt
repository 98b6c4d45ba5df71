/*
 * Two private composables, callable only inside a RowScope, each show one Text whose content is
 * read from a string resource.
 */
package com.obdato.tours.presentation.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import androidx.compose.ui.res.stringResource
import com.obdato.tours.R

/**
 * Shows the R.string.b text; the RowScope receiver only limits where this can be called.
 */
@Composable
@UiComposable
private fun RowScope.composeSecondButtonText() {
    Text(text = stringResource(R.string.b))
}

@Composable
@UiComposable
private fun RowScope.composeButtonText() {
    Text(text = stringResource(R.string.a))
}
