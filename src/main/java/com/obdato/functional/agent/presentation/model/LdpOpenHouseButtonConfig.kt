/*
 * Closed set of button configurations, each holding a string resource id as its title, a test tag
 * and a loading flag that default to empty and false in the base.
 */
package com.obdato.functional.agent.presentation.model

import com.obdato.functional.rdc_agent.R

sealed class LdpOpenHouseButtonConfig(
    open val title: Int,
    open val testTag: String = "",
    open val isLoading: Boolean = false,
) {
    /**
     * Only the title reaches the base, so isLoading keeps its false default.
     */
    data class RequestTourButton(
        override val title: Int = R.string.J0,
        override val testTag: String = "ldp_schedule_tour_bottom_cta",
    ) : LdpOpenHouseButtonConfig(title = title)

    data class CancelTourRequestButton(
        override val title: Int = R.string.U0,
        override val testTag: String = "ldp_schedule_tour_bottom_cta",
        override val isLoading: Boolean = false,
    ) : LdpOpenHouseButtonConfig(title = title, testTag = testTag, isLoading = isLoading)

    /**
     * Reading testTag returns this override, not the empty string passed to the base.
     */
    data class ConnectAgentButton(
        override val title: Int = R.string.S,
        override val testTag: String = "agent_connection_connect_and_schedule_tour_cta_title",
    ) : LdpOpenHouseButtonConfig(title = title, testTag = "")
}
