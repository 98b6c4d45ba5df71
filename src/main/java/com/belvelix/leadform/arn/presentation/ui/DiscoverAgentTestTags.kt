/*
 * Fixed tag strings the pane attaches to its title, body and button.
 */
package com.belvelix.leadform.arn.presentation.ui

object DiscoverAgentTestTags {
    const val TITLE = "discover_agent_title"
    const val BODY = "discover_agent_body"
    const val CTA_BUTTON = "discover_agent_cta"
}
