/*
 * Lays out an agent's name, broker and license text, an optional two-colour badge, and two stat
 * items (homes sold nearby and years of experience) in a ConstraintLayout. The isRpsBadging flag
 * drives three linked choices: whether broker and license share one line, whether the badge is
 * drawn, and how far the stat row sits below the broker text. The position argument is used only
 * inside test tags, so cards rendered side by side get distinct tags. The preview stacks one card
 * without the badge and one with it.
 */
package com.belvelix.realtor.common.ui.components.screens.agent_profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.RdcCaption2Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.common.ui.components.theme.red600
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileUiModel
import com.belvelix.realtor.rdc.ui.R

/**
 * Number of leading characters of the badge string drawn in red; every character after them is
 * drawn black.
 */
private const val RPS_RED_PART = 4

@Composable
fun AgentInfoSection(
    modifier: Modifier,
    agentProfileUiModel: AgentProfileUiModel,
    position: Int
) {
    // Modifier.then puts the caller's modifier ahead of fillMaxWidth, and IntrinsicSize.Min makes
    // the layout take its height from its children's minimum intrinsic height.
    ConstraintLayout(
        modifier = Modifier.then(modifier)
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
    ) {
        val (
            agentName,
            agentCompany,
            rpsBadge,
            soldProperties,
            yearsOfExperience
        ) = createRefs()

        // With the badge, broker and license share a line separated by a space; without it, "Acme"
        // + "\n" + "#123" renders the license on a second line.
        val agentCompanyChainNewLine =
            if (agentProfileUiModel.isRpsBadging) " " else "\n"
        // The stat items link only to the broker text, never to the badge, so the 24.dp gap is
        // what leaves room for the badge drawn 4.dp below that text.
        val agentSoldChainMargin =
            if (agentProfileUiModel.isRpsBadging) 24.dp else 8.dp

        RdcHeading4Text(
            text = agentProfileUiModel.agentName,
            modifier = Modifier
                .constrainAs(agentName) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // Linking both start and end with fillToConstraints gives the name the full
                    // width, so a long name is cut with an ellipsis on its single line.
                    width = Dimension.fillToConstraints
                }
                .testTag("homes_pdp_agentProfileCard_agentName_${position}"),
            color = grey1200,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        RdcCaption2Text(
            text = agentProfileUiModel.brokerName +
                    agentCompanyChainNewLine +
                    "#${agentProfileUiModel.license}",
            modifier = Modifier
                .constrainAs(agentCompany) {
                    start.linkTo(parent.start)
                    top.linkTo(agentName.bottom)
                    // The width is fixed at 200.dp regardless of the parent, so longer broker and
                    // license text wraps within it.
                    width = Dimension.value(200.dp)
                }
                .testTag("homes_pdp_agentProfileCard_brokerNameAndId_${position}"),
            color = grey700
        )

        if (agentProfileUiModel.isRpsBadging) {
            val fullText = stringResource(id = R.string.rdc_ui_agent_profile_card_rps_badge)
            RdcCaption1Text(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(red600)) {
                        // For a ten-character string, take(4) colours characters 0 to 3 red and
                        // drop(4) colours 4 to 9 black; a string of four characters or fewer is
                        // all red and drop appends nothing.
                        append(fullText.take(RPS_RED_PART))
                    }
                    withStyle(style = SpanStyle(black)) {
                        append(fullText.drop(RPS_RED_PART))
                    }
                },
                modifier = Modifier
                    .constrainAs(rpsBadge) {
                        start.linkTo(parent.start)
                        top.linkTo(agentCompany.bottom, margin = 4.dp)
                        width = Dimension.wrapContent
                    }
            )
        }

        // Drawn whether or not the badge is shown; only its top margin changes with the flag.
        AgentInfoItem(
            modifier = Modifier.constrainAs(soldProperties) {
                start.linkTo(parent.start)
                top.linkTo(agentCompany.bottom, margin = agentSoldChainMargin)
                width = Dimension.wrapContent
            },
            num = agentProfileUiModel.homesSoldNearby.toString(),
            label = stringResource(R.string.sold),
            numTestTag = "homes_pdp_agentProfileCard_sold_value_${position}",
            labelTestTag = "homes_pdp_agentProfileCard_sold_label_${position}"
        )

        AgentInfoItem(
            modifier = Modifier.constrainAs(yearsOfExperience) {
                // Sits 16.dp to the right of the sold item and shares its top anchor and margin,
                // so the two stats stay on one row.
                start.linkTo(soldProperties.end, margin = 16.dp)
                top.linkTo(agentCompany.bottom, margin = agentSoldChainMargin)
                width = Dimension.wrapContent
            },
            num = "${agentProfileUiModel.yearOfExperience} ${stringResource(id = R.string.years)}",  // 5 years
            label = stringResource(id = R.string.experience),
            numTestTag = "homes_pdp_agentProfileCard_yearsOfExperience_value_${position}",
            labelTestTag = "homes_pdp_agentProfileCard_yearsOfExperience_label_${position}"
        )
    }
}

@Composable
fun AgentInfoSectionPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Unbadged variant: license on its own line and an 8.dp gap above the stats.
        AgentInfoSection(
            modifier = Modifier.background(white),
            agentProfileUiModel = AgentProfileUiModel.generateMockData(
                id = "1",
                name = "Jane Sample",
                isFeatured = true,
                isRpsBadging = false
            ), position = 0
        )

        // Badged variant: broker and license on one line, badge below them, and a 24.dp gap above
        // the stats.
        AgentInfoSection(
            modifier = Modifier.background(white),
            agentProfileUiModel = AgentProfileUiModel.generateMockData(
                id = "1",
                name = "John Sample",
                isFeatured = true,
                isRpsBadging = true
            ), position = 0
        )
    }
}
