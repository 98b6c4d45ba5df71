/*
 * Shows an agent's name in bold followed by a suffix string resource in normal weight, both within
 * one Text. Each half gets its own span style copied from the theme's bodyMedium in Galano
 * Grotesque. Letter spacing is forced to zero in both spans.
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
internal fun AgentName(name: String) {
    Text(
        text = buildAnnotatedString {
            withStyle(
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontFamily = galanoGrotesqueFontFamily,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.sp,
                ).toSpanStyle()
            ) {
                // The trailing space separates the bold name from the suffix. Without it the two
                // spans would run together.
                append(name + " ")
            }
            withStyle(
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontFamily = galanoGrotesqueFontFamily,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.sp,
                ).toSpanStyle()
            ) {
                // The suffix text is read from R.string.ltk_agent_name_subfix_text, so it follows
                // the device locale.
                append(stringResource(id = R.string.ltk_agent_name_subfix_text))
            }
        },
        modifier = Modifier
            .padding(bottom = 4.dp)
            .testTag("agentProfiles_ltkTeams_agentCard_agentName")
    )
}
