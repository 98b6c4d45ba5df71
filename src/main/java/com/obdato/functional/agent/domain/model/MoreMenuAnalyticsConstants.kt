/*
 * Event names are colon-delimited, and each segment narrows the one before it, so the remove-agent
 * cancel and success events extend the remove-agent name.
 */
package com.obdato.functional.agent.domain.model

/**
 * Shared analytics event name constants for the More Menu feature.
 */
object MoreMenuAnalyticsConstants {
    const val MORE_MENU_MY_AGENT = "more_menu:my_agent"
    const val MORE_MENU_MY_AGENT_REMOVE_AGENT = "more_menu:my_agent:remove_agent"
    const val MORE_MENU_MY_AGENT_PHONE = "more_menu:my_agent:phone"
    const val MORE_MENU_NOTIFICATION_SETTINGS = "more_menu:notification_settings"
    const val MORE_MENU_MY_AGENT_REMOVE_CANCEL = "more_menu:my_agent:remove_agent:cancel"
    /**
     * Nests under the remove success event, not directly under my_agent.
     */
    const val MORE_MENU_MY_AGENT_BACK_TO_SEARCH = "more_menu:my_agent:remove_agent:success:back_to_search"
    const val MORE_MENU_MY_AGENT_REMOVE_SUCCESS = "more_menu:my_agent:remove_agent:success"
}
