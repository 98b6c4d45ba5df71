package com.obdato.home.navigation

/**
 * Asks the user to sign in again; [pointOfEntry] is the string resource of the subtitle the login
 * screen shows.
 */
internal data class HomeLoginAgainTarget(val pointOfEntry: Int) : HomeModuleTarget
