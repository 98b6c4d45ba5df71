/*
 * Draws a full-width clickable entry: an icon and a bold title, both taken from resources, set
 * side by side and optionally followed by a divider line. The whole column, divider included, is
 * the click target and calls onClick.
 */
package com.obdato.feature.search.presentation.ui.dialog.autocompleteScreen

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun SearchLocationAutoCompleteContentTab(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    onClick: () -> Unit,
    showDivider: Boolean = true
) {
    // The caller's modifier comes first in the chain, and fillMaxWidth comes before clickable, so
    // the tap area spans the full width and covers both the row and the divider.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description reuses the title string, so a screen reader announces the
            // same words that are shown on screen.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = stringResource(id = titleRes)
            )
            Text(
                text = stringResource(id = titleRes),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
            )
        }
        // showDivider defaults to true; passing false draws no separator and leaves the column
        // only the padded row's height.
        if (showDivider) {
            Divider(color = MaterialTheme.colorScheme.outlineVariant)
        }
    }
}
