/*
 * Renders the agent header and picks one of two layouts from uiState.logoLayoutState. With no
 * logo, the shared header content sits in a plain centered column. With one or two logos, the same
 * content becomes the title of a Material 3 top app bar inside a Scaffold, and the logo section is
 * drawn in the scaffold body below it. AgentHeaderContent draws the avatar, name, broker name and
 * an optional call button. A tap on that button is passed back by calling onCallAgent with true.
 */
package com.obdato.functional.agent.presentation.ui.components

import android.content.Context

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvelix.realtor.common.ui.components.AgentAvatarWithFallback
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.utils.model.AgentAvatarProfileData
import com.belvelix.realtor.common.ui.utils.model.AvatarContent
import com.belvelix.realtor.common.ui.utils.model.AvatarStyling
import com.obdato.functional.agent.presentation.model.states.AgentHeaderUiState
import com.obdato.functional.agent.presentation.model.states.AgentLogoLayoutState
import com.obdato.functional.rdc_agent.R

/**
 * Opt-in is required because TopAppBar is an experimental Material 3 API. The function draws one
 * of two layouts depending on whether the agent has any logo to show.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AgentHeaderComponent(
    uiState: AgentHeaderUiState.DisplayingContent,
    onCallAgent: (isCallIconClicked: Boolean) -> Unit,
) {
    // None gets a flat column with only the header content. SingleLogo and DualLogo share one
    // scaffold layout, and the difference between them is handled inside AgentHeaderLogoSection.
    when (uiState.logoLayoutState) {
        is AgentLogoLayoutState.None -> {
            // Unlike the logo branch, this column adds no top or status bar padding. The header
            // content therefore starts wherever the parent places it.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        // Exposes test tags as resource ids for UI automation
                        .semantics { testTagsAsResourceId = true }
                        .background(Color.Unspecified),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AgentHeaderContent(
                    uiState = uiState,
                    onCallAgent = onCallAgent,
                )
            }
        }

        is AgentLogoLayoutState.SingleLogo,
        is AgentLogoLayoutState.DualLogo,
        -> {
            // Padding applies in order: first 10dp on top, then the status bar height, so the top
            // offset is the sum of both. contentWindowInsets is zeroed so the scaffold adds no
            // system bar insets of its own. The paddingValues passed to the body then reflect only
            // the top bar, which keeps the logo box below the title.
            Scaffold(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                        .wrapContentHeight()
                        .statusBarsPadding()
                        .semantics { testTagsAsResourceId = true },
                topBar = {
                    TopAppBar(
                        title = {
                            AgentHeaderContent(
                                uiState = uiState,
                                onCallAgent = onCallAgent,
                            )
                        },
                        colors =
                            TopAppBarDefaults.topAppBarColors(
                                containerColor = Color.Unspecified,
                            ),
                    )
                },
                containerColor = Color.Unspecified,
                contentWindowInsets = WindowInsets(0, 0, 0, 0),
            ) { paddingValues ->
                Box(
                    modifier =
                        Modifier
                            .padding(paddingValues)
                            .padding(horizontal = 40.dp),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    // Passes the same state that selected this branch, so the logo section only
                    // ever receives SingleLogo or DualLogo here.
                    AgentHeaderLogoSection(logoLayoutState = uiState.logoLayoutState)
                }
            }
        }
    }
}

/**
 * Draws the avatar, name and broker text, with an optional call button at the far end. context
 * defaults to LocalContext and is used only to resolve the content description strings. Neither
 * caller in this file overrides it.
 */
@Composable
private fun AgentHeaderContent(
    uiState: AgentHeaderUiState.DisplayingContent,
    onCallAgent: (isCallIconClicked: Boolean) -> Unit,
    context: Context = LocalContext.current,
) {
    // Outer column with 6dp vertical padding. It wraps the single header row and centers it
    // horizontally.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp)
                .background(Color.Unspecified),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // SpaceBetween pushes the avatar-and-text group to the start and the call button to the
        // end. When the button is hidden, the group has the row to itself.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // weight(1f) gives this group all the width the call button does not use. The button
            // therefore keeps its full 40dp, and long text is squeezed instead.
            Row(
                modifier = Modifier.weight(1f).padding(top = 1.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                // When agentProfileData is null, avatarUrl is null and both hasAvatar and
                // hasInitials fall back to false. These flags tell the avatar component which
                // content it is allowed to show.
                AgentAvatarWithFallback(
                    avatarProfileData =
                        AgentAvatarProfileData(
                            avatarUrl = uiState.agentProfileData?.avatar,
                            initials = uiState.agentProfileData?.initials.toString(),
                            hasAvatar = uiState.agentProfileData?.hasAvatar ?: false,
                            hasInitials = uiState.agentProfileData?.hasInitials ?: false,
                        ),
                    modifier =
                        Modifier
                            .testTag("rmn_agent_header_avatar")
                            .semantics {
                                // The same string is used both for the modifier's semantics and
                                // for the AvatarContent description.
                                contentDescription = context.getString(R.string.agent_avatar_content_description)
                            },
                    styling =
                        AvatarStyling(
                            iconSize = 48.dp,
                            fontSize = 20.sp,
                            padding = 10.dp,
                        ),
                    content =
                        AvatarContent(
                            scale = ContentScale.Crop,
                            description = context.getString(R.string.agent_avatar_content_description),
                        ),
                )
                // Each text line is emitted only when its value is non-null. If both the name and
                // the broker name are missing, this column renders empty next to the avatar.
                Column(
                    horizontalAlignment = Alignment.Start,
                ) {
                    uiState.agentProfileData?.fullName?.let { fullName ->
                        RdcHeading4Text(
                            text = fullName,
                            modifier = Modifier.testTag("rmn_agent_header_name"),
                        )
                    }

                    // The broker name is limited to one line and ellipsized when it is too long.
                    // The name above has no such limit and can wrap.
                    uiState.agentProfileData?.mlsBrokerName?.let { brokerName ->
                        RdcBody2Text(
                            text = brokerName,
                            modifier = Modifier.testTag("rmn_agent_header_broker_name"),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }

            // When showCallIcon changes, the button animates in and out instead of appearing
            // abruptly.
            AnimatedVisibility(visible = uiState.showCallIcon) {
                // This is the only place in this file that calls onCallAgent, and it always passes
                // true. The 40dp size, shadow and clip are applied before the background, so the
                // shadow and background both follow the circular shape.
                IconButton(
                    onClick = { onCallAgent(true) },
                    modifier =
                        Modifier
                            .size(40.dp)
                            .shadow(
                                elevation = 10.dp,
                                shape = CircleShape,
                                ambientColor = Color.LightGray,
                                spotColor = Color.LightGray,
                            )
                            .clip(CircleShape)
                            .background(Color.Unspecified)
                            .testTag("rmn_agent_header_call_button")
                            .semantics {
                                // The description is set on the button's semantics and again on
                                // the icon inside it. Accessibility services can read it from
                                // either node.
                                contentDescription = context.getString(R.string.call_agent_content_description)
                            },
                ) {
                    // The icon is loaded from a drawable resource, and its content description
                    // matches the button's.
                    Icon(
                        painter = painterResource(R.drawable.ic_call_agent),
                        contentDescription = context.getString(R.string.call_agent_content_description),
                    )
                }
            }
        }
    }
}
