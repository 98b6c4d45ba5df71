/*
 * Lays out the agent profile as one centred column built only from AgentProfile fields, with no
 * state of its own. Each piece has a test tag starting with rmn_agent_profile so that UI tests can
 * find it.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.AgentAvatarWithFallback
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.utils.model.AgentAvatarProfileData
import com.belvelix.realtor.common.ui.utils.model.AvatarContent
import com.belvelix.realtor.common.ui.utils.model.AvatarStyling
import com.obdato.functional.agent.presentation.model.AgentProfile
import com.obdato.functional.rdc_agent.R

/**
 * The connected agent's avatar, name, brokerage and phone number, centred, with a divider below
 * when showDivider is set. A tap on the phone number calls onPhoneClick; the number is left out
 * when the agent has no contact info.
 */
@Composable
fun AgentProfileSection(
    agent: AgentProfile,
    showDivider: Boolean = true,
    onPhoneClick: () -> Unit = {},
) {
    // Arrangement.Top stacks the pieces from the top with no added spacing; every gap comes from a
    // piece's own padding or spacer.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both the avatar URL and the initials are passed with their has- flags, and
        // AgentAvatarWithFallback decides which one to show. The avatar is 96dp.
        AgentAvatarWithFallback(
            avatarProfileData = AgentAvatarProfileData(
                avatarUrl = agent.avatar,
                initials = agent.initials,
                hasAvatar = agent.hasAvatar,
                hasInitials = agent.hasInitials,
            ),
            modifier = Modifier.testTag("rmn_agent_profile_avatar"),
            styling = AvatarStyling(iconSize = 96.dp),
            content = AvatarContent(description = stringResource(R.string.agent_avatar_content_description)),
        )
        // The top padding separates the name from the avatar. TextAlign.Center keeps every line of
        // a wrapped name centred, which the column's alignment alone does not do for multi-line
        // text.
        RdcHeading4Text(
            text = agent.fullName,
            modifier = Modifier.padding(top = 12.dp).testTag("rmn_agent_profile_name"),
            textAlign = TextAlign.Center,
        )
        RdcBody2Text(
            text = agent.mlsBrokerName,
            modifier = Modifier.padding(bottom = 12.dp).testTag("rmn_agent_profile_broker_name"),
        )
        // AnimatedVisibility animates the divider in and out when showDivider changes. Its
        // children are stacked at the same origin rather than placed in a column, so the 6dp
        // Spacer sets the block's height and the line sits at its top.
        AnimatedVisibility(visible = showDivider) {
            // fillMaxWidth(0.9f) sizes the line to 90% of the column's width, and the column
            // centres it. For example, in a 360dp column the line is 324dp, leaving 18dp on each
            // side.
            Box(modifier = Modifier.fillMaxWidth(0.9f).height(0.75.dp).background(Color.Gray))
            Spacer(Modifier.height(6.dp))
        }
        // Both checks are needed. When hasContactInfo is false the number stays hidden even if
        // phoneNumber has text, and an empty phoneNumber never produces a tappable row with
        // nothing in it.
        if (agent.hasContactInfo && agent.phoneNumber.isNotEmpty()) {
            // clickable comes after the vertical padding, so the 12dp above and below the number
            // lies outside the tap area that calls onPhoneClick.
            RdcBody2Text(
                text = agent.phoneNumber,
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .clickable(onClick = onPhoneClick)
                    .testTag("rmn_agent_profile_phone"),
            )
        }
    }
}
