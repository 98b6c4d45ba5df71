/*
 * Draws a full-width column with 20dp padding that holds one centered apply button and forwards
 * its click to the caller's callback; the caller's modifier is applied before the width and
 * padding.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.functional.rdc_map.R
import com.belvelix.realtor.common.ui.components.FilledButton

@Composable
fun MapOptionsBottomBar(modifier: Modifier = Modifier, onApplyClicked: () -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The test tag gives UI tests a stable handle on this button, and the click lambda simply
        // calls onApplyClicked.
        FilledButton(
            text = stringResource(id = R.string.apply),
            onClick = { onApplyClicked() },
            testTag = "search_mapOptionsView_applyButton",
        )
    }
}
