package com.obdato.home.navigation

/**
 * Navigation target to open the Notification Settings screen from the Home feature.
 */
data object HomeNotificationSettingsTarget : HomeModuleTarget
