/*
 * Renders one tappable row for an agent profile: an avatar, a column with the agent's full name
 * over the broker name, and a trailing details icon. All data comes straight from the AgentProfile
 * argument, and no state is held. A tap anywhere in the row calls onAgentClicked. The loading and
 * error rows in this package use the same 16dp by 12dp padding and 8dp avatar gap, so swapping
 * between the three states keeps the row's outline steady.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvelix.realtor.common.ui.components.AgentAvatarWithFallback
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.common.ui.utils.model.AgentAvatarProfileData
import com.belvelix.realtor.common.ui.utils.model.AvatarStyling
import com.obdato.functional.agent.presentation.model.AgentProfile
import com.obdato.functional.rdc_agent.R

/**
 * The suppressions switch off lint's function-name and long-method checks for this composable
 * only.
 */
@Suppress("L:function-name", "L:long-method")
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MyAgentSectionContent(
    agent: AgentProfile,
    onAgentClicked: () -> Unit,
) {
  // clickable comes before padding, so the 16dp and 12dp padding is part of the touch target.
  // Moving padding ahead of it would shrink the tappable area to the inner content.
  Row(
      modifier =
          Modifier.fillMaxWidth()
              .clickable { onAgentClicked() }
              .padding(horizontal = 16.dp, vertical = 12.dp)
              // Expose test tags as resource ids for UI automation
              .semantics { testTagsAsResourceId = true },
      verticalAlignment = Alignment.CenterVertically,
  ) {
    // The four avatar fields are passed through unchanged from the profile. Choosing between the
    // image URL and the initials is left to AgentAvatarWithFallback.
    AgentAvatarWithFallback(
        avatarProfileData =
            AgentAvatarProfileData(
                avatarUrl = agent.avatar,
                initials = agent.initials,
                hasAvatar = agent.hasAvatar,
                hasInitials = agent.hasInitials,
            ),
        modifier =
            Modifier.testTag("invite_agent_avatar").semantics {
              // A fixed description sits next to the test tag so both accessibility services and
              // UI tests can find the avatar.
              contentDescription = "Agent Profile Card Avatar"
            },
        styling = AvatarStyling(iconSize = 32.dp, fontSize = 16.sp),
    )

    Spacer(modifier = Modifier.width(8.dp))

    // weight(1f) gives the text column all the width left over after the 32dp avatar, the 8dp
    // spacer and the 24dp icon. This keeps the icon pinned to the trailing edge however long the
    // names are.
    Column(modifier = Modifier.weight(1f)) {
      RdcHeading4Text(
          text = agent.fullName,
          modifier = Modifier.testTag("rmn_agent_profile_card_name"),
      )

      // The 2dp gap between name and broker matches the gap between the two shimmer bars in the
      // loading row.
      Spacer(modifier = Modifier.height(2.dp))

      // The broker name uses grey700 to set it apart as secondary text under the heading.
      RdcBody2Text(
          text = agent.mlsBrokerName,
          modifier = Modifier.testTag("rmn_agent_profile_card_broker_name"),
          color = grey700,
      )
    }

    // The icon has no click handler of its own, so taps on it go to the row's clickable.
    Icon(
        painter = painterResource(R.drawable.ic_view_agent_details),
        contentDescription = "View agent details",
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colorScheme.onSurface,
    )
  }
}
