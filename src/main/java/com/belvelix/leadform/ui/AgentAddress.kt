/*
 * Shows an agent's address as one medium-weight, start-aligned grey text line in the Galano
 * Grotesque font. It carries a test tag for UI tests.
 */
package com.belvelix.leadform.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily
import com.belvelix.realtor.common.ui.components.theme.grey1200

@Composable
internal fun AgentAddress(
    address: String
) {
    // The style starts from the theme's bodyMedium and overrides only color, weight and font
    // family. Size and line height still follow the theme.
    Text(
        text = address,
        modifier = Modifier.testTag("agentProfiles_ltkTeams_agentCard_address"),
        style = MaterialTheme.typography.bodyMedium.copy(
            color = grey1200,
            fontWeight = FontWeight.Medium,
            fontFamily = galanoGrotesqueFontFamily
        ),
        textAlign = TextAlign.Start
    )
}
