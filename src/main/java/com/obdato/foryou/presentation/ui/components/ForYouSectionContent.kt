/*
 * Renders a single For You feed section inside a full-width column with 20dp side padding,
 * choosing the composable from the section's subtype. Only the quick-jump section receives the
 * uiEvent callback, and the agent activities section is given an empty click lambda. Any subtype
 * not matched in the when falls to the else branch and leaves an empty padded column.
 */
package com.obdato.foryou.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.obdato.foryou.presentation.model.state.ForYouSection

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ForYouSectionContent(
    forYouSection: ForYouSection,
    uiEvent: (ForYouUiEvent) -> Unit,
) {
    // The side padding matches the hero column's 20dp, and no vertical padding is added here.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .padding(start = 20.dp, end = 20.dp).
        semantics(mergeDescendants = false) {
            // Same test-tag exposure as the hero section, so tags inside each section are visible
            // to UI tests.
            testTagsAsResourceId = true
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Dispatch is by runtime type, so the order of branches only matters if one subtype
        // extends another.
        when (forYouSection) {
            is ForYouSection.QuickJumpSection -> QuickJumpSection(section = forYouSection, onEvent = uiEvent)
            is ForYouSection.AgentActivitiesSection -> AgentActivitiesSection(section = forYouSection, onClick = {})
            is ForYouSection.RecentActivitiesSection -> RecentActivitySection(section = forYouSection)
            is ForYouSection.ListingUpdatesSection -> ListingUpdateSection(section = forYouSection)
            is ForYouSection.NeighborhoodSection -> NeighborhoodSection(section = forYouSection)
            is ForYouSection.MarketTrendsSection -> MarketTrendsSection(section = forYouSection)
            is ForYouSection.NewsInsightsSection -> NewsAndInsightsSection(section = forYouSection)
            else -> {}
        }
    }
}
