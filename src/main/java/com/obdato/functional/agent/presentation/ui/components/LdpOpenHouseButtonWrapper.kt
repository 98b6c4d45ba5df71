/*
 * Shows the open house button centered at the top of a column. One flag controls both the button's
 * visibility and the column's vertical spacing. Test tags are exposed as resource ids so UI
 * automation can find the button.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.helpers.xConditional
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

/**
 * The opt-in is required because testTagsAsResourceId is experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun renderOpenHouseButton(
    propertyInfo: RmnPropertyInfo,
    shouldDisplay: Boolean,
) {
    // When shouldDisplay is false the column gets no padding. It then takes only the space that
    // LdpOpenHouseButton lays out for visible = false.
    Column(
        modifier = Modifier
            .xConditional(shouldDisplay) {
                // The padding is tied to shouldDisplay, the same flag passed as visible below.
                padding(vertical = 40.dp)
            }
            .semantics { testTagsAsResourceId = true },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        LdpOpenHouseButton(
            propertyInfo = propertyInfo,
            visible = shouldDisplay
        )
    }
}
