/*
 * Immutable snapshot of notification settings, primer state and a recent search-bar query.
 */
package com.belvelix.realtor.rdc_marketing.domain.model

import com.belvelix.realtor_core.javalib.model.domain.enums.NotificationFrequency

/**
 * Nullable fields default to null, keeping an unknown value apart from false.
 */
data class NotificationInfo(
    val notificationFrequency: NotificationFrequency? = null,
    val isPushNotificationEnabled: Boolean? = null,
    val areOsNotificationsEnabled: Boolean? = null,
    val hasSeenNotificationPrimer: Boolean = false,
    val recentSearchFromSearchBar: String? = null
)
