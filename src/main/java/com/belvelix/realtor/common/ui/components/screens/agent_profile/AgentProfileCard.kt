/*
 * Builds the agent profile card: a white, rounded, elevated card whose ConstraintLayout places the
 * agent photo top-left, an optional RPS badge or featured flag, an info section to the right of
 * the photo, and a full-width view-proposal button at the bottom. All displayed data comes from
 * one AgentProfileUiModel. Taps leave the card only through the two callbacks. An optional logo is
 * drawn in the outer Box on top of the card's top-right corner. A preview renders three mock
 * variants stacked in a column.
 */
package com.belvelix.realtor.common.ui.components.screens.agent_profile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileUiModel
import com.belvelix.realtor.rdc.ui.R

/**
 * The position parameter is used zero-based in the photo, flag and button test tags, but one-based
 * in the proposal callback and the logo tag. For example, position 0 gives the tag
 * "homes_pdp_agentProfileCard_agentImage_0", sends 1 to onViewProposalClicked and gives the tag
 * "agentProfiles_ltkTeams_agentLogo_1".
 */
@Composable
fun AgentProfileCard(
    agentProfileUiModel: AgentProfileUiModel,
    onViewProposalClicked: (
        agentName: String,
        position: Int,
        isFeatured: Boolean,
        homesSoldNearby: String,
        photoUrl: String,
        shouldIncludeLtkBranding: Boolean
    ) -> Unit,
    onInfoButtonClicked: (url: String) -> Unit,
    position: Int,
    showLtkLogo: Boolean,
    ltkLogoUrl: String? = null,
) {
    // The Box lets the logo be layered after the Card, so the logo draws above it and can overlap
    // the card's edge.
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 8.dp
            )
        ) {
            // IntrinsicSize.Min gives the layout a height measured from its children's intrinsic
            // sizes, and the 20dp padding insets every constrained child from the card edge.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(20.dp)
            ) {
                // All five references are created on every composition, including rpsBadge and
                // featuredFlag, whose composables only appear conditionally.
                val (
                    agentPhoto,
                    rpsBadge,
                    featuredFlag,
                    agentInfoSection,
                    viewProposal
                ) = createRefs()
                AgentProfilePhotoImage(
                    modifier = Modifier
                        .constrainAs(
                            ref = agentPhoto
                        ) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        }.testTag("homes_pdp_agentProfileCard_agentImage_$position"),
                    photoUrl = agentProfileUiModel.agentPhotoUrl
                )

                // Render an RPS badge if needed
                if (agentProfileUiModel.isRpsBadging) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_rps_badge),
                        contentDescription = "RPS Badge", // Accessibility description
                        modifier = Modifier
                            .constrainAs(rpsBadge) {
                                // Linking both the end and the bottom to the photo pins the 15dp
                                // badge over the photo's bottom-right corner.
                                end.linkTo(agentPhoto.end)
                                bottom.linkTo(agentPhoto.bottom)
                            }.size(15.dp)
                    )
                }

                // Render featured badge if needed
                if (agentProfileUiModel.isFeatured && !agentProfileUiModel.isRpsBadging) {
                    // The flag appears only for featured agents without RPS badging. A featured
                    // agent with RPS badging shows only the badge.
                    FeaturedFlag(
                        Modifier
                            .constrainAs(featuredFlag) {
                                // wrapContent keeps the flag at its natural width, starting 16dp
                                // after the photo.
                                start.linkTo(agentPhoto.end, 16.dp)
                                top.linkTo(parent.top)
                                width = Dimension.wrapContent
                            }.testTag("homes_pdp_agentProfileCard_featuredFlag_$position"),
                        onInfoButtonClicked,
                        position
                    )
                }

                // Render agent information section
                AgentInfoSection(
                    Modifier
                        .constrainAs(agentInfoSection) {
                            // The info section starts 16dp after the photo and ends at the
                            // parent's end, the same inset as the flag. fillToConstraints
                            // stretches its width to fill exactly that span.
                            start.linkTo(agentPhoto.end, 16.dp)
                            end.linkTo(parent.end)
                            // The section is placed 8dp below the featured flag's bottom.
                            top.linkTo(featuredFlag.bottom, 8.dp)
                            width = Dimension.fillToConstraints
                        },
                    agentProfileUiModel, position
                )

                // On click, the button reports the agent name, the one-based position, the
                // featured state, homesSoldNearby converted to a string, the photo URL and the
                // branding flag, in that order.
                OutlineButton(
                    modifier = Modifier
                        .constrainAs(viewProposal) {
                            start.linkTo(parent.start)
                            // Constraining the button to both the info section above and the
                            // parent bottom closes the vertical chain, so the card grows with its
                            // content.
                            top.linkTo(agentInfoSection.bottom, 20.dp)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        }
                        .fillMaxWidth()
                        .height(48.dp)
                        .testTag("homes_pdp_agentProfileCard_viewProposal_cta_$position"),
                    border = BorderStroke(1.dp, grey1200),
                    text = stringResource(id = R.string.view_proposal),
                    onClick = {
                        onViewProposalClicked(
                            agentProfileUiModel.agentName,
                            position + 1,
                            agentProfileUiModel.isFeatured,
                            agentProfileUiModel.homesSoldNearby.toString(),
                            agentProfileUiModel.agentPhotoUrl,
                            agentProfileUiModel.shouldIncludeLtkBranding
                        )
                    }
                )
            }
        }
        // The logo is composed only when showLtkLogo is true. A -8dp offset on both axes shifts it
        // up and left from the Box's top-end corner, and ltkLogoUrl is passed on unchanged even
        // when null.
        if (showLtkLogo) {
            AgentProfileLTKLogo(
                ltkLogoUrl,
                Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = (-8).dp, y = (-8).dp)
                    .testTag("agentProfiles_ltkTeams_agentLogo_${position + 1}")
            )
        }
    }
}

/**
 * Each preview card uses position 0 and showLtkLogo false, so the logo overlay never appears in
 * this preview.
 */
@Preview
@Composable
fun AgentProfileCardPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The three cards differ only in the name and the two boolean arguments passed to
        // generateMockData. Their callbacks are no-ops.
        AgentProfileCard(
            AgentProfileUiModel.generateMockData("1", "Jordan Avery", false, false),
            { _, _, _, _, _, _ -> },
            {},
            0,
            false
        )

        AgentProfileCard(
            AgentProfileUiModel.generateMockData("1", "Casey Whitfield", true, false),
            { _, _, _, _, _, _ -> },
            {},
            0,
            false
        )

        AgentProfileCard(
            AgentProfileUiModel.generateMockData("1", "Robin Hale", true, true),
            { _, _, _, _, _, _ -> },
            {},
            0,
            false
        )
    }
}
