/*
 * Builds the agent activity section of a feed: a header row with the section title at one end and
 * a "view all" icon button at the other, followed by the activity cards from AgentActivityContent.
 * The button only forwards taps to onSeeAllClick, so what happens next is up to the caller.
 * applyTitleSemantics gives the title an accessibility description taken from the same header
 * title text.
 */
package com.obdato.foryou.presentation.ui.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.obdato.foryou.R
import com.obdato.foryou.presentation.model.state.ForYouSection

@Composable
fun AgentActivitySection(
    modifier: Modifier = Modifier,
    agentActivitySection: ForYouSection.AgentActivitiesSection,
    onSeeAllClick: () -> Unit,
    context: Context = LocalContext.current,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RdcHeading2Text(
                text = agentActivitySection.sectionHeaderTitle,
                modifier = Modifier.semantics {
                    // The semantics block runs with the receiver as this, and that receiver is
                    // passed on so the property can be set outside the lambda.
                    applyTitleSemantics(agentActivitySection, this)
                },
                testTag = "rmn_feed_agent_activities_title",
            )
            IconButton(
                onClick = onSeeAllClick,
                modifier = Modifier.testTag("rmn_feed_agent_activities_view_all_button"),
            ) {
                // The icon gets a localized content description because the button shows no text
                // that screen readers could announce.
                Icon(
                    painter = painterResource(R.drawable.ic_view_all),
                    contentDescription = context.getString(R.string.view_all_content_description),
                )
            }
        }
        // The cards are drawn below the header row, in the same order as the section's activities
        // list.
        AgentActivityContent(
            agentActivitySection.activities,
        )
    }
}

private fun applyTitleSemantics(
    agentActivitySection: ForYouSection.AgentActivitiesSection,
    semantics: SemanticsPropertyReceiver,
) {
    // Assigning the property replaces any content description already set in this block with a
    // one-element list holding only the header title.
    semantics[SemanticsProperties.ContentDescription] =
        listOf(agentActivitySection.sectionHeaderTitle)
}
