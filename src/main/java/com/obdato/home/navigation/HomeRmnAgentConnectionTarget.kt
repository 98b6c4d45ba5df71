package com.obdato.home.navigation

/**
 * An agent-connection link for a signed-in user: the home screen opens its search panel.
 */
internal data object HomeRmnAgentConnectionTarget : HomeModuleTarget
