/*
 * Shows the removal confirmation title from string resources as a black heading, tagged for UI
 * tests with a name equal to the resource key.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.obdato.functional.rdc_agent.R

@Composable
fun RemoveAgentHeader() {
    // The color is fixed to black rather than taken from the theme.
    RdcHeading2Text(
        text = stringResource(id = R.string.agent_disconnection_confirmation_title),
        modifier =
            Modifier.testTag(
                tag = "agent_disconnection_confirmation_title",
            ),
        color = Color.Black,
    )
}
