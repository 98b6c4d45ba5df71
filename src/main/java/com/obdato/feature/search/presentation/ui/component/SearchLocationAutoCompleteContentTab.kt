/*
 * Draws one full-width clickable entry for the location search tab area: an icon and a bold label
 * side by side, centered, with a divider underneath. The caller supplies the drawable resource,
 * the string resource and the click handler. The same string is used both as the icon's content
 * description and as the visible label.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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

/**
 * The caller's modifier comes before fillMaxWidth and clickable, so any padding passed in lies
 * outside the clickable area.
 */
@Composable
fun ContentTabItem(
    modifier: Modifier = Modifier,
    @DrawableRes icRes: Int,
    @StringRes strRes: Int,
    onClick: () -> Unit,
) {
    // The whole Column is the click target, including the divider, and it centers the row
    // horizontally.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 16 dp vertical padding sets the entry's height. The icon and label sit 8 dp apart.
        Row(
            modifier = Modifier.padding(
                vertical = 16.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(
                space = 8.dp,
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(
                    id = icRes
                ),
                contentDescription = stringResource(
                    id = strRes
                )
            )
            // The label takes the theme's labelLarge style with its weight forced to bold.
            Text(
                text = stringResource(id = strRes),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelLarge.copy(
                    fontWeight = FontWeight.Bold
                )
            )
        }
        // Because the divider is outside the padded row, it spans the full width, and it separates
        // entries when several are stacked.
        Divider(color = MaterialTheme.colorScheme.outlineVariant)
    }
}
