/*
 * Shows an agent's nearby-homes-sold figure as a single Text line. The caller's value comes first
 * in semibold, followed by a localized suffix in normal weight. Both spans share the bodyMedium
 * size, the Galano Grotesque family and zero letter spacing.
 */
package com.belvelix.leadform.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily

@Composable
fun AgentSold(homesSoldNearby: String) {

    Text(
        modifier = Modifier
            .padding(top = 8.dp)
            .testTag("agentProfiles_ltkTeams_agentCard_homesSold"),
        text = buildAnnotatedString {
            // Builds the span from the theme's bodyMedium style so size and line height follow the
            // theme, and changes only weight, family and spacing.
            withStyle(
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = galanoGrotesqueFontFamily,
                    letterSpacing = 0.sp
                ).toSpanStyle()
            ) {
                // The trailing space separates the caller's figure from the suffix, because the
                // resource text is appended with no separator of its own.
                append("$homesSoldNearby ")
            }

            withStyle(
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Normal,
                    fontFamily = galanoGrotesqueFontFamily,
                    letterSpacing = 0.sp
                ).toSpanStyle()
            ) {
                // Normal weight makes only the figure stand out. The suffix wording comes from
                // string resources, so it follows the device locale.
                append(stringResource(R.string.ltk_agent_sold_properties_subfix_text))
            }
        },
    )
}
