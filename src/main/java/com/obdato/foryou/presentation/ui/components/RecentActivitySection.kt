/*
 * Renders the recent-activities section from the ForYouSection.RecentActivitiesSection passed in:
 * a heading, followed by either the empty-state placeholder or one RecentSearch group per matching
 * activity. No state is held here, so the output depends only on the given section object.
 */
package com.obdato.foryou.presentation.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.obdato.foryou.presentation.model.RecentActivityUiModel
import com.obdato.foryou.presentation.model.state.ForYouSection

@Composable
fun RecentActivitySection(
    modifier: Modifier = Modifier,
    recentActivitySection: ForYouSection.RecentActivitiesSection
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // The section title is both the visible heading text and its contentDescription, with 20
        // dp of padding above and below.
        RdcHeading2Text(
            text = recentActivitySection.sectionHeaderTitle,
            modifier = Modifier
                .padding(vertical = 20.dp)
                .semantics { contentDescription = recentActivitySection.sectionHeaderTitle },
            automationId = "rmn_feed_recent_activities_title"
        )

        if (recentActivitySection.activities.isEmpty()) {
            // The placeholder is called with its default Modifier, so the modifier passed to this
            // section does not reach it.
            RecentActivityEmptyState()
        } else {
            // Activities render in list order. Only RecentSearch entries draw anything, and any
            // other subtype falls to the else branch and adds nothing. A non-empty list with no
            // RecentSearch entries therefore shows only the heading.
            recentActivitySection.activities.forEach { activity ->
                when (activity) {
                    is RecentActivityUiModel.RecentSearch -> {
                        RecentSearch(recentSearch = activity)
                    }
                    else -> Unit
                }
            }
        }
    }
}
