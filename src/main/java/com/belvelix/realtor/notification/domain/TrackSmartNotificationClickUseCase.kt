/*
 * Contract for recording an analytics event when a notification tied to a saved search is clicked.
 */
package com.belvelix.realtor.notification.domain

interface TrackSmartNotificationClickUseCase {
    fun invoke(savedSearchId: String?)
}
