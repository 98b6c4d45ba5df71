/*
 * Serves legacy in-app property notifications. Locally stored notifications and settings are read
 * and changed through the Room data source, property notifications are fetched over GraphQL, and
 * the device push token is registered with the server. getPropertyNotifications runs the fetch on
 * the IO dispatcher and maps the response through mapPropertyNotifications. It then logs a success
 * event with the count, dates and supported alert types, or a handled-exception event on failure.
 * Only that method switches dispatcher; every other call, pushFcmTokenToServer included, runs on
 * the caller's thread.
 */
package com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.internal

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.belvelix.database.room.data.NotificationRoomDataSourceImpl
import com.belvelix.database.room.table.NotificationSettingsRoomModel
import com.belvelix.database.room.table.StackedNotificationRoomModel
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.network.RDCNetworking
import com.belvelix.network.graphql.NoMemberIdException
import com.belvelix.network.graphql.toRealtyEntity
import com.belvelix.network.util.toOptional
import com.belvelix.realtor.mutations.AddDeviceTokenMutation
import com.belvelix.realtor.queries.GetPropertyNotificationsQuery
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsDatabaseRepo
import com.belvelix.realtor.type.AlertPropertyStatus
import com.belvelix.realtor.type.AlertType
import com.belvelix.realtor.type.MobileNotificationTokenInput
import com.belvelix.realtor.type.NotificationPlatform
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.utils.DateUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

class LegacyNotificationsDatabaseRepoImpl @Inject constructor(
    private val networkManager: RDCNetworking,
    private val appConfig: AppConfig,
    private val settings: ISettings,
    private val trackerManager: RDCTrackerManager,
    private val notificationRoomDataSource: NotificationRoomDataSourceImpl,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : LegacyNotificationsDatabaseRepo {

    /**
     * Builds the metadata map for the success event. Null dates are left out and present ones are
     * written as ISO 8601 UTC strings. The count is force-unwrapped, which relies on
     * mapPropertyNotifications having set it before getPropertyNotifications calls this.
     */
    private fun trackNotificationCountAndDates(
        notifications: PropertyNotifications,
        startDate: Date?,
        endDate: Date?
    ) {
        val metaData = hashMapOf<String, Any>().apply {
            put(COUNT, notifications.count!!)
            startDate?.let { put(START_DATE, DateUtils.DateToString.getIso8601UtcTimezoneDateStr(it)) }
            endDate?.let { put(END_DATE, DateUtils.DateToString.getIso8601UtcTimezoneDateStr(it)) }
            // Stores the list's toString form, so the filter is sent as one string rather than as
            // separate values.
            put(FILTER, supportedAlertTypes.toString())
        }
        trackerManager.logEvent(
            TrackingEvent.Custom(
                Action.IN_APP_NOTIFICATION_RECEIVED_SUCCESS,
                metaData,
                devAnalyticGroup
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    override fun deleteNotifications(notificationIds: List<String>) {
        notificationRoomDataSource.removeNotifications(notificationIds)
    }

    override fun dismissNotifications(notificationIds: List<String>) {
        notificationRoomDataSource.dismissNotifications(notificationIds)
    }

    /**
     * The parameter is nullable, but a null memberId throws NullPointerException from the !!
     * before the data source is reached.
     */
    override fun getNotificationSettings(memberId: String?): NotificationSettingsRoomModel {
        return notificationRoomDataSource.getOrCreateSettings(memberId!!)
    }

    override suspend fun getPropertyNotifications(
        startDate: Date?,
        endDate: Date?,
        propertyStatus: AlertPropertyStatus?,
        offset: Int?,
        limit: Int?,
    ): Result<PropertyNotifications> {
        // Moves the network call, the mapping and the tracking off the caller's dispatcher, so
        // this may be called from the main thread.
        return withContext(ioDispatcher) {
            try {

                val response = networkManager.fetchPropertyNotifications(
                    startDate, endDate, propertyStatus, offset, limit
                )

                // Success depends only on data being present. A response carrying both data and
                // GraphQL errors is treated as success, and its errors are ignored.
                if (response.data != null) {
                    // Every mapped notification gets an empty member id. That is the same empty id
                    // that updateMemberId later moves rows from.
                    val popertyNotifications = mapPropertyNotifications(response, "")
                    trackNotificationCountAndDates(popertyNotifications, startDate, endDate)
                    Result.success(
                        popertyNotifications
                    )
                } else {
                    trackerManager.logEvent(
                        TrackingEvent.HandledException(
                            Action.IN_APP_NOTIFICATION_RECEIVED_FAILED,
                            Exception("${response.errors}"),
                            severity = SeverityLevel.MAJOR, group = devAnalyticGroup

                        ), TrackingDestination.NEW_RELIC
                    )

                    // The failure message is the errors list's string form, so callers get no
                    // typed error here.
                    Result.failure(
                        Exception(
                            "${response.errors}"
                        )
                    )
                }
            } catch (e: Exception) {
                // Network failures are not reported
                if (e !is ApolloNetworkException)
                    trackerManager.logEvent(
                        TrackingEvent.HandledException(
                            Action.IN_APP_NOTIFICATION_RECEIVED_FAILED,
                            e,
                            severity = SeverityLevel.MAJOR, group = devAnalyticGroup

                        ), TrackingDestination.NEW_RELIC
                    )
                // Every caught exception, network ones included, ends as Result.failure, so none
                // escapes to the caller.
                Result.failure(e)
            }
        }

    }

    /**
     * The returned Flow comes straight from observeNotifications for this member, so updates
     * follow whatever that data source emits.
     */
    override fun getUnreadNotificationCount(memberId: String): Flow<Int> {
        return notificationRoomDataSource.observeNotifications(memberId)
    }

    /**
     * Eight alert types. In this class they only feed the FILTER metadata entry; they are not
     * passed to the fetch.
     */
    private val supportedAlertTypes = listOf(
        AlertType.new_listing,
        AlertType.price_increase,
        AlertType.price_decrease,
        AlertType.open_house_new,
        AlertType.open_house_update,
        AlertType.sold,
        AlertType.pending,
        AlertType.contingent,
    )

    override fun loadNotificationList(memberId: String?): List<StackedNotificationRoomModel>? {
        // A null or empty memberId returns null instead of an empty list. Otherwise all
        // notifications are read, viewed ones included, each kept unstacked.
        return memberId?.takeIf { it.isNotEmpty() }?.let {
            notificationRoomDataSource.getStackedNotifications(
                it,
                hideViewed = false,
                stackNotifications = false
            )
        }
    }

    override fun markReadNotifications(notificationIds: List<String>?) {
        notificationRoomDataSource.markNotificationsViewed(notificationIds)
    }

    @Throws(NoMemberIdException::class)
    override suspend fun pushFcmTokenToServer(fcmToken: String): ApolloResponse<AddDeviceTokenMutation.Data> {
        // The client app id and the visitor id are wrapped as Optional, and the platform is always
        // android. The resulting response, errors included, is returned as it is, without a Result
        // wrapper.
        val versionedHeader = appConfig.versionedHeader.toOptional()
        val visitorId: Optional<String?> = settings.trackingVisitorId.toOptional()
        val optionalSource: Optional<NotificationPlatform> =
            NotificationPlatform.android.toOptional()

        return networkManager.addDeviceToken(
            MobileNotificationTokenInput(
                client_visitor_id = visitorId,
                device_token = fcmToken,
                caller_platform = optionalSource,
                client_app_id = versionedHeader
            )
        )
    }

    override fun setAllNotificationsAsReadByMemberId(memberId: String) {
        // Delegates to clearNotifications for this member; what that does to stored rows is
        // decided in the data source.
        notificationRoomDataSource.clearNotifications(memberId = memberId)
    }

    override fun setNotificationSettings(notificationSettings: NotificationSettingsRoomModel) {
        notificationRoomDataSource.saveNotificationSettings(notificationSettings)
    }

    override fun updateMemberId(memberId: String) {
        // Reassigns notifications stored under the empty member id to memberId.
        notificationRoomDataSource.moveNotifications("", memberId)
    }

    /**
     * When any link in the data, user, alerts chain is null, count and total become 0 and the list
     * becomes an empty ArrayList.
     */
    internal fun mapPropertyNotifications(
        response: ApolloResponse<GetPropertyNotificationsQuery.Data>,
        memberId: String
    ): PropertyNotifications {
        val propertyNotifications = PropertyNotifications()

        propertyNotifications.count = response.data?.user?.alerts?.count ?: 0
        propertyNotifications.total = response.data?.user?.alerts?.total ?: 0

        // mapNotNull drops null entries and entries that lack property details. For example, three
        // entries where one is null and one has no propertyCellDetail give one item, while count
        // keeps the server's value, so count can exceed the list size.
        val notifications =
            response.data?.user?.alerts?.propertyNotification?.mapNotNull { propertyNotification ->

                propertyNotification?.let {
                    val notification = PropertyNotifications.PropertyNotification()
                    val backendNtification = PropertyNotifications.Notification()

                    backendNtification.id = it.id
                    backendNtification.member_id = memberId
                    // Missing source, source_id and change_type become empty strings, and
                    // price_change is converted with toInt when present.
                    backendNtification.source = it.match_condition?.rawValue ?: ""
                    backendNtification.source_id = it.source_id ?: ""
                    backendNtification.change_type = it.type?.rawValue ?: ""
                    // A missing created date falls back to the current time, so such notifications
                    // look newly created.
                    backendNtification.created_at = it.created_date ?: Date()
                    backendNtification.price_change = it.price_change?.toInt()

                    // Notifications without property details are skipped
                    it.property?.propertyCellDetail?.let { propertyCellDetail ->
                        val listing = propertyCellDetail.toRealtyEntity()

                        notification.notification = backendNtification
                        notification.property = listing
                        notification
                    }
                }
            } ?: ArrayList()

        propertyNotifications.propertyNotifications = notifications

        return propertyNotifications
    }

    companion object {
        /**
         * Keys of the tracking metadata map built in trackNotificationCountAndDates.
         */
        const val COUNT = "count"
        const val START_DATE = "startDate"
        const val END_DATE = "endDate"
        const val FILTER = "filter"
    }

    /**
     * Declared after the methods, but initialized at construction like supportedAlertTypes, so it
     * is set before any method can use it.
     */
    private val devAnalyticGroup = DevAnalyticGroup.NOTIFICATION

}
