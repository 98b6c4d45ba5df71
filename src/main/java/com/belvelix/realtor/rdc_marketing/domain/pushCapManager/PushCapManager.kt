/*
 * Declares a one-method contract that takes an incoming Firebase RemoteMessage and returns
 * nothing.
 */
package com.belvelix.realtor.rdc_marketing.domain.pushCapManager

import com.google.firebase.messaging.RemoteMessage

interface PushCapManager {
    fun removeOldestNotificationIfNecessary(message: RemoteMessage)
}
