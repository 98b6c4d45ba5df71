/*
 * Renders an agent-profile body block: a heading that shows the branding name in bold followed by
 * a localized sentence, then three icon-and-label rows built from string and drawable resources.
 * ItemList draws one row, and its index is built into that row's test tags, so the three rows get
 * the suffixes 1, 2 and 3. When no index is passed, the tags end in 0, as in ItemListPreview. The
 * previews render both composables with sample text.
 */
package com.belvelix.realtor.common.ui.components.screens.agent_profile

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvelix.realtor.common.ui.components.theme.body200TextStyle
import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily
import com.belvelix.realtor.rdc.ui.R

@Composable
fun AgentProfileLTKBodySection(
    ltkBrandingName: String,
    modifier: Modifier = Modifier
) {
    // The 8dp spacing separates the heading and each of the three rows.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the branding name falls inside the bold 14sp span; the single space and the
        // resource sentence use the Text's own style. For example, "Example Realty Group" comes
        // out bold, followed by a space and the unbolded sentence.
        val ltkBodyText = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    fontFamily = galanoGrotesqueFontFamily, fontSize = 14.sp, fontWeight = FontWeight.Bold
                )
            ) {
                append(ltkBrandingName)
            }
            append(" ")
            append(stringResource(id = R.string.agent_profile_ltk_body_branding_name_additional_text))
        }

        // fontFamily is also set on the Text so that the unbolded part uses the same family as the
        // bold span.
        Text(
            text = ltkBodyText,
            modifier = Modifier.testTag("agentProfiles_ltkTeams_brandTitle"),
            fontFamily = galanoGrotesqueFontFamily
        )
        // The indices 1–3 produce tags such as agentProfileCard_bulletLogo_1 and
        // agentProfileCard_bulletText_1, so UI tests can address each row separately.
        ItemList(
            label = stringResource(id = R.string.agent_profile_ltk_body_label1),
            iconRes = R.drawable.ic_spot_leads_claim,
            index = 1
        )
        ItemList(
            label = stringResource(id = R.string.agent_profile_ltk_body_label2),
            iconRes = R.drawable.ic_spot_screening,
            index = 2
        )
        ItemList(
            label = stringResource(id = R.string.agent_profile_ltk_body_label3),
            iconRes = R.drawable.ic_spot_featured,
            index = 3
        )
    }
}

@Preview
@Composable
private fun AgentProfileLTKBodySectionPreview() {
    AgentProfileLTKBodySection(ltkBrandingName = "Example Realty Group")
}


@Composable
fun ItemList(
    label: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    index: Int = 0
) {
    Row(
        modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {
        // The label doubles as the icon's content description. Color.Unspecified keeps the
        // drawable's own colors instead of tinting them with the current content color.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = label,
            modifier = Modifier
                .size(32.dp)
                .testTag("agentProfileCard_bulletLogo_$index"),
            tint = Color.Unspecified
        )
        // A fixed 12dp gap between the 32dp icon and its label; the row centers both vertically.
        Spacer(Modifier.width(12.dp))
        Text(
            text = label,
            modifier = Modifier.testTag("agentProfileCard_bulletText_$index"),
            style = body200TextStyle()
        )
    }
}

@Preview
@Composable
private fun ItemListPreview() {
    ItemList(label = "Optimize your listing with market comparisons", iconRes = R.drawable.ic_spot_screening)
}
