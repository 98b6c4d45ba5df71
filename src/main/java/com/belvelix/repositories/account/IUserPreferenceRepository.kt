/*
 * Declares operations for fetching user preferences and updating notification and marketing email
 * settings. Fetching is a suspend call declared to throw NoMemberIdException and returns an
 * untyped result. Settings updates report through nullable Runnable callbacks, while the marketing
 * email change returns an RxJava Observable of Unit.
 */
package com.belvelix.repositories.account

import com.belvelix.database.table.INotificationSettingsRow
import com.belvelix.network.graphql.NoMemberIdException

import io.reactivex.rxjava3.core.Observable

interface IUserPreferenceRepository {
    @Throws(NoMemberIdException::class)
    suspend fun fetchUserPreferences(clientVisitorId: String?): Any?
    fun updateNotificationSettings(
        settings: INotificationSettingsRow?,
        successCallback: Runnable?,
        failureCallback: Runnable?
    )

    fun updateOsNotificationSettings(
        areOSNotificationsEnabled: Boolean,
        settings: INotificationSettingsRow?,
        successCallback: Runnable?,
        failureCallback: Runnable?
    )

    fun updateMarketingEmailsPreference(isMarketingEmailsEnabled: Boolean): Observable<Unit>

    fun updateOsNotificationsOnServer(areOSNotificationsEnabled: Boolean, onServerCallMade: Runnable?)
}
