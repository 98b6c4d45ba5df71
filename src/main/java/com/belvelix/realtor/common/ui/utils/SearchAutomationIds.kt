/*
 * Holds constant automation identifiers for search screens, grouped by feature.
 */
package com.belvelix.realtor.common.ui.utils

object SearchAutomationIds {

    object AISearchFeature {
        const val AID_AI_SEARCH_FILTER_TUTORIAL_TEXT = "morpheus_tutorial_text"
        const val AID_AI_SEARCH_FILTER_TUTORIAL_BADGE = "morpheus_tutorial_badge"
    }
}
