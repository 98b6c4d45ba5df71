/*
 * Lays out the body of an agent card from one AgentProfile: an avatar row at the top, a divider,
 * and then a row with the broker logo and the MLS logo. A name and agency block sits beside the
 * avatar and shows only while showDetails is true. The name inside that block also needs non-blank
 * text. Photo and logo URLs are passed directly to the avatar component and to GlideImage, and the
 * Context is used only to resolve the accessibility labels.
 */
package com.obdato.functional.agent.presentation.ui.components

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.GlideImage
import com.belvelix.realtor.common.ui.components.AgentAvatarWithFallback
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.utils.model.AgentAvatarProfileData
import com.belvelix.realtor.common.ui.utils.model.AvatarContent
import com.belvelix.realtor.common.ui.utils.model.AvatarStyling
import com.obdato.functional.agent.presentation.model.AgentProfile
import com.obdato.functional.rdc_agent.R

/**
 * context defaults to LocalContext.current, so callers inside a composition can omit it; it only
 * feeds getString for the avatar, broker and MLS labels.
 */
@Composable
internal fun MyAgentCardDetails(
    agent: AgentProfile,
    context: Context = LocalContext.current,
) {
    Column {
        // This column pads the avatar block 20dp sideways and 12dp vertically, and centers the row
        // across the full width.
        Column(
            modifier =
                Modifier
                    .padding(horizontal = 20.dp, vertical = 12.dp)
                    .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(horizontalArrangement = Arrangement.Center) {
                // The four agent fields are passed to AgentAvatarProfileData by position, so their
                // order must match its constructor. The agent_avatar string is set twice: once as
                // the semantics contentDescription and once as the AvatarContent description. The
                // 48dp size and 14sp initials font come from the constants at the end of the file.
                AgentAvatarWithFallback(
                    avatarProfileData =
                        AgentAvatarProfileData(
                            agent.photoUrl,
                            agent.avatarName,
                            agent.isPhotoAvailable,
                            agent.isHighlighted,
                        ),
                    modifier =
                        Modifier
                            .testTag(
                                "rmn_hub_my_agent_card_agent_avatar",
                            ).semantics {
                                contentDescription =
                                    context.getString(R.string.agent_avatar)
                            },
                    styling =
                        AvatarStyling(
                            agentAvatarSize,
                            agentAvatarInitialsFontSize,
                            isHeroImage = true,
                        ),
                    avatarContent =
                        AvatarContent(
                            description =
                                context.getString(
                                    R.string.agent_avatar,
                                ),
                        ),
                )

                // When showDetails changes, the text column animates in or out. While it is
                // hidden, the Center arrangement keeps the avatar alone in the middle of the row.
                AnimatedVisibility(visible = agent.showDetails) {
                    Column(
                        modifier = Modifier.padding(start = 8.dp),
                        verticalArrangement = Arrangement.SpaceAround,
                    ) {
                        // Only the name depends on its content: a blank or whitespace-only name
                        // hides the heading, but the agency line below still renders even when it
                        // is empty.
                        AnimatedVisibility(visible = agent.name.isNotBlank()) {
                            RdcHeading4Text(
                                text = agent.name,
                                modifier =
                                    Modifier.testTag(
                                        "rmn_hub_my_agent_card_agent_name",
                                    ),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                        // Both text lines are limited to one line with an ellipsis, so a long name
                        // or agency name cannot make the card taller.
                        RdcBody2Text(
                            text = agent.agencyName,
                            modifier =
                                Modifier.testTag(
                                    "rmn_hub_my_agent_card_agency_name",
                                ),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }

        Divider(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
        )

        // The 48dp height is applied before the 12dp vertical padding, which leaves a 24dp band
        // for the logos. The 24dp broker logo fills that band, and the 15dp MLS logo is centered
        // vertically within it.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(brandLogoHeight)
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both images use weight(1f), so they split the row width equally. The broker logo
            // aligns to the end of its half and the MLS logo to the start of its half, so the two
            // meet near the center with 8dp on each side. FillHeight scales each image to its set
            // height. The contentDescription argument is null because the label comes from the
            // semantics modifier.
            GlideImage(
                model = agent.brokerLogoUrl,
                contentDescription = null,
                modifier =
                    Modifier
                        .height(brokerLogoSize)
                        .weight(1f)
                        .padding(
                            start = 20.dp,
                            end = 8.dp,
                        ).testTag("rmn_hub_my_agent_card_broker_logo")
                        .semantics {
                            contentDescription =
                                context.getString(R.string.broker_logo)
                        },
                alignment = Alignment.CenterEnd,
                contentScale = ContentScale.FillHeight,
            )

            GlideImage(
                model = agent.mlsLogoUrl,
                contentDescription = null,
                modifier =
                    Modifier
                        .height(mlsLogoSize)
                        .weight(1f)
                        .padding(
                            start = 8.dp,
                            end = 20.dp,
                        ).testTag("rmn_hub_my_agent_card_mls_logo")
                        .semantics {
                            contentDescription =
                                context.getString(
                                    R.string.mls_logo,
                                )
                        },
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.FillHeight,
            )
        }
    }
}

/**
 * Changing brandLogoHeight changes the logo band, which is this height minus 24dp of padding.
 */
private val agentAvatarSize = 48.dp
private val agentAvatarInitialsFontSize = 14.sp
private val brokerLogoSize = 24.dp
private val mlsLogoSize = 15.dp
private val brandLogoHeight = 48.dp
