package com.belvelix.hiddensettings

/**
 * What the hidden settings dialog asks of the app that shows it.
 */
interface IHiddenSettingsCallback {
    fun copyMemberIdToClipboard()

    fun launchSrpDeeplinkHelper()
}
