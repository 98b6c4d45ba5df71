package com.obdato.home.navigation

/**
 * Opens the chat tab; a chat deep link resolves to it.
 */
internal data object HomeChatTarget : HomeModuleTarget
