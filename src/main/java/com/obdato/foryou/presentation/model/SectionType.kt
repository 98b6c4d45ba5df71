/*
 * Lists the section kinds as a closed set of singleton objects, so a when over SectionType can be
 * exhaustive without an else branch.
 */
package com.obdato.foryou.presentation.model

sealed class SectionType {

    data object WelcomeHeader : SectionType()
    data object QuickJump : SectionType()
    data object RecentActivities : SectionType()
    data object Neighborhoods : SectionType()
    data object MarketTrends : SectionType()
    data object NewsInsights : SectionType()
    data object AgentActivities : SectionType()
    data object NextSteps : SectionType()
    data object ListingUpdates : SectionType()
}
