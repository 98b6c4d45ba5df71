package com.belvelix.realtor_core.javalib.messages

/**
 * Posted to the Flutter screens, which hand it back to the poster to open the notification
 * settings on the Flutter listing page.
 */
interface OpenNotificationSettingsMessage {
    fun openNotificationSettingsOnFlutterLdp()
}
