/*
 * Models each block of a feed screen as one variant of a sealed type, so a consumer can handle
 * every case exhaustively in a when expression. Each variant carries its own payload and a
 * SectionType, which every variant except AgentActivitiesSection defaults to a fixed value. The
 * header title and description live on the base type with empty defaults, and variants that do not
 * override them expose those empty values.
 */
package com.obdato.foryou.presentation.model.state

import com.belvelix.realtor.common.ui.components.uimodels.MarketTrendsUiModel
import com.belvelix.realtor.common.ui.components.uimodels.NeighborhoodUiModel
import com.belvelix.realtor.common.ui.components.uimodels.NewsAndInsightUiModel
import com.obdato.foryou.presentation.model.AgentActivityUiModel
import com.obdato.foryou.presentation.model.NextStepCardUiModel
import com.obdato.foryou.presentation.model.PropertyUiModel
import com.obdato.foryou.presentation.model.QuickJumpUiModel
import com.obdato.foryou.presentation.model.RecentActivityUiModel
import com.obdato.foryou.presentation.model.SectionType

/**
 * The three properties are open, so a variant that overrides one returns its own constructor value
 * when that property is read, whatever it passes to this constructor.
 */
sealed class ForYouSection(
    open val sectionHeaderTitle: String = "",
    open val description: String = "",
    open val sectionType: SectionType
) {
    /**
     * The title here is an Int rather than a String, and both header text fields are fixed empty.
     */
    data class WelcomeHeaderSection(
        val title: Int,
        override val sectionType: SectionType = SectionType.WelcomeHeader,
    ) : ForYouSection(
        sectionHeaderTitle = "",
        description = "",
        sectionType = sectionType
    )

    /**
     * This is the only variant that sets a description; both texts are also forwarded to the base.
     */
    data class ListingUpdatesSection(
        override val sectionHeaderTitle: String,
        override val description: String,
        override val sectionType: SectionType = SectionType.ListingUpdates,
        val updates: List<PropertyUiModel>,
    ) : ForYouSection(
        sectionHeaderTitle = sectionHeaderTitle,
        description = description,
        sectionType = sectionType
    )

    data class NeighborhoodSection(
        override val sectionType: SectionType = SectionType.Neighborhoods,
        val neighborhoods: List<NeighborhoodUiModel>,
    ) : ForYouSection(
        sectionHeaderTitle = "",
        description = "",
        sectionType = sectionType
    )

    data class NewsInsightsSection(
        override val sectionType: SectionType = SectionType.NewsInsights,
        val newsItems: List<NewsAndInsightUiModel>,
    ) : ForYouSection(
        sectionHeaderTitle = "",
        description = "",
        sectionType = sectionType
    )

    /**
     * sectionType has no default, so callers must supply it. Reads of sectionHeaderTitle return
     * the constructor argument through the override, while the base receives an empty string.
     */
    data class AgentActivitiesSection(
        override val sectionHeaderTitle: String,
        override val sectionType: SectionType,
        val activities: List<AgentActivityUiModel>,
    ) : ForYouSection(
        sectionHeaderTitle = "",
        description = "",
        sectionType = sectionType
    )

    /**
     * This variant carries a single trends model rather than a list.
     */
    data class MarketTrendsSection(
        override val sectionType: SectionType = SectionType.MarketTrends,
        val trends: MarketTrendsUiModel,
    ) : ForYouSection(
        sectionHeaderTitle = "",
        description = "",
        sectionType = sectionType
    )

    /**
     * isSelected is part of data class equality, so a copy with a different flag compares unequal
     * to the original.
     */
    data class QuickJumpSection(
        override val sectionType: SectionType = SectionType.QuickJump,
        val sections: List<QuickJumpUiModel>,
        val isSelected: Boolean = false,
    ) : ForYouSection(
        sectionHeaderTitle = "",
        description = "",
        sectionType = sectionType
    )

    /**
     * As in AgentActivitiesSection, reads return the overriding title while the base gets an empty
     * one; the description stays empty.
     */
    data class RecentActivitiesSection(
        override val sectionHeaderTitle: String,
        override val sectionType: SectionType = SectionType.RecentActivities,
        val activities: List<RecentActivityUiModel>,
    ) : ForYouSection(sectionHeaderTitle = "", description = "", sectionType = sectionType)

    /**
     * The title is both overridden and forwarded to the base; the description stays empty.
     */
    data class NextStepsSection(
        override val sectionHeaderTitle: String,
        override val sectionType: SectionType = SectionType.NextSteps,
        val nextSteps: List<NextStepCardUiModel>,
    ) : ForYouSection(sectionHeaderTitle = sectionHeaderTitle, description = "", sectionType = sectionType)
}
