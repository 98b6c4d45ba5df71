/*
 * Declares three operations: an observable device-token mutation, a callback-based load of a
 * member's stacked notification rows, and cleanUp, which in NotificationRepository cancels pending
 * loads.
 */
package com.belvelix.realtor.notification.repository

import com.apollographql.apollo.api.Response
import com.belvelix.realtor.mutations.AddDeviceTokenMutation

import rx.Observable

interface INotificationRepository {
    fun addDeviceToken(deviceToken: String) : Observable<Response<AddDeviceTokenMutation.Data>>
    fun load(
            notificationRepositoryCallback: NotificationRepository.INotificationRepositoryCallback,
            memberId: String)
    fun cleanUp()
}
