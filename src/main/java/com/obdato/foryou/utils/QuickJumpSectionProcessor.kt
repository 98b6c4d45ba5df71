/*
 * Maps a SectionType to the list position of the first section of the matching kind.
 */
package com.obdato.foryou.utils

import com.obdato.foryou.presentation.model.SectionType
import com.obdato.foryou.presentation.model.state.ForYouSection

/**
 * When nothing matches, indexOfFirst returns -1 and the result falls back to 0. A missing section,
 * an empty list and a match at the top all return 0.
 */
fun indexOfSection(sections: List<ForYouSection>, sectionType: SectionType): Int =
    sections.indexOfFirst { section ->
        when (sectionType) {
            // WelcomeHeader and NextSteps both match the welcome header section, so either one
            // returns the same index.
            SectionType.WelcomeHeader,
            SectionType.NextSteps -> section is ForYouSection.WelcomeHeaderSection
            SectionType.QuickJump -> section is ForYouSection.QuickJumpSection
            SectionType.AgentActivities -> section is ForYouSection.AgentActivitiesSection
            SectionType.RecentActivities -> section is ForYouSection.RecentActivitiesSection
            SectionType.ListingUpdates -> section is ForYouSection.ListingUpdatesSection
            SectionType.Neighborhoods -> section is ForYouSection.NeighborhoodSection
            SectionType.MarketTrends -> section is ForYouSection.MarketTrendsSection
            SectionType.NewsInsights -> section is ForYouSection.NewsInsightsSection
        }
    }.takeIf { it >= 0 } ?: 0
