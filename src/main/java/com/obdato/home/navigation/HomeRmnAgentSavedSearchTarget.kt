package com.obdato.home.navigation

/**
 * Opens the agent's saved search [savedSearchId] in My Listings.
 */
internal data class HomeRmnAgentSavedSearchTarget(val savedSearchId: String) : HomeModuleTarget
