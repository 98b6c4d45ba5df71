/*
 * Stores and reads a member's notifications, their properties and the member's notification
 * settings by delegating to the notification, settings and property DAOs. On the way it converts
 * between domain notification objects and room models. A companion getOrCreate builds one shared
 * instance from the app database, while the injectable constructor lets callers supply DAOs
 * directly. Gson and the application context sit in companion fields, so a later initGson changes
 * conversions for every instance. saveNotifications trims old rows before inserting when a batch
 * would push a member's stored count past 100000.
 */
package com.belvelix.database.room.data

import android.content.Context
import com.google.gson.Gson
import com.belvelix.database.room.converter.DatabaseModelsConverter
import com.belvelix.database.room.dao.NotificationDao
import com.belvelix.database.room.dao.NotificationSettingsDao
import com.belvelix.database.room.dao.PropertyDao
import com.belvelix.database.room.datasource.NotificationRoomDataSource
import com.belvelix.database.room.database.AppDatabase
import com.belvelix.database.room.table.NotificationRoomModel
import com.belvelix.database.room.table.NotificationSettingsRoomModel
import com.belvelix.database.room.table.PropertyRoomModel
import com.belvelix.database.room.table.StackedNotificationRoomModel
import com.belvelix.realtor_core.javalib.model.domain.enums.HomeAlertEmailFrequency
import com.belvelix.realtor_core.javalib.model.domain.enums.NotificationFrequency
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import java.util.Date
import javax.inject.Inject

class NotificationRoomDataSourceImpl @Inject constructor(
  private val notificationDao: NotificationDao,
  private val notificationSettingsDao: NotificationSettingsDao,
  private val propertyDao: PropertyDao,
) : NotificationRoomDataSource {
    companion object {
        /**
         * Volatile so a thread that reads instance without the lock still sees a fully published
         * object.
         */
        @Volatile
        private var instance: NotificationRoomDataSourceImpl? = null
        private var appContext: Context? = null
        private var gson: Gson? = null

        @JvmStatic
        fun getOrCreate(context: Context?): NotificationRoomDataSourceImpl? {
            // The unlocked read serves the common case, and the second check inside synchronized
            // stops two threads that both saw null from building two instances.
            return instance ?: synchronized(this) {
                instance ?: run {
                    // If appContext needs to be initialized, do that here.
                    if (appContext == null && context != null) {
                        // Stores the application context rather than the passed one; once
                        // appContext is set, later contexts given here are ignored.
                        initAppContext(context.applicationContext)
                    }
                    // Get the database instance.
                    val db = AppDatabase.getInstance(appContext)
                    // Initialize the DAOs using the database instance.
                    val daoNotification: NotificationDao = db.notificationDao
                    val daoNotificationSettings: NotificationSettingsDao = db.notificationSettingsDao
                    val daoProperty: PropertyDao = db.propertyDao
                    // Create the repository instance with the initialized DAOs.
                    NotificationRoomDataSourceImpl(
                        daoNotification,
                        daoNotificationSettings,
                        daoProperty
                    ).also { instance = it }
                }
            }
        }

        /**
         * Can replace appContext at any time, but an instance already created keeps the DAOs it
         * was built with.
         */
        @JvmStatic
        fun initAppContext(context: Context) {
            appContext = context
        }

        /**
         * Sets the Gson read on every property conversion; until this is called, the converters
         * receive null.
         */
        @JvmStatic
        fun initGson(gson: Gson) {
            this.gson = gson
        }
    }

    /**
     * Reads the notification at offset 100000 minus the incoming count, and trimOldNotifications
     * uses its createdAt as the cut-off.
     */
    private fun findLatestNotification(
        memberId: String,
        newNotifCount: Int
    ): NotificationRoomModel? {
        return notificationDao.getNotificationAtOffset(
            memberId, 100000 - newNotifCount
        )
    }

    /**
     * Example: with 99990 stored and 20 incoming, 99990 > 99980, so the notification at offset
     * 99980 is read and rows older than its createdAt are deleted. A missing row or createdAt
     * skips the delete.
     */
    private fun trimOldNotifications(memberId: String, newNotifCount: Int) {
        // Check whether storing the new notifications would exceed the allowed limit.
        if (getNewNotificationCount(memberId) > 100000 - newNotifCount) {
            // Find the appropriate latest notification for the given new count.
            val latest = findLatestNotification(memberId, newNotifCount)
            val createdAt = latest?.createdAt
            if (createdAt != null) {
                // Remove old notifications up to the determined latest notification date.
                notificationDao.deleteNotificationsOlderThan(propertyDao, createdAt)
            }
        }
    }

    /**
     * Converts the property notifications to room models and saves them together with their properties.
     * Returns the newest notification date, or [mostRecentNotifDate] if that one is newer.
     */
    fun saveNotifications(
        memberId: String,
        propertyNotifications: List<PropertyNotifications.PropertyNotification?>?,
        mostRecentNotifDate: Date?
    ): Date? {
        // A null or empty list saves nothing and returns the given date unchanged.
        if (propertyNotifications.isNullOrEmpty()) return mostRecentNotifDate
        // Trimming runs before the insert so the limit check counts only rows already stored.
        trimOldNotifications(memberId, propertyNotifications.size)
        // Build Map<PropertyRoomModel, NotificationRoomModel>
        val propertyToNotifMap: Map<PropertyRoomModel?, NotificationRoomModel?> =
            propertyNotifications.associate { pojoNotif ->
                val property = DatabaseModelsConverter.toPropertyRoomModel(pojoNotif!!.property, gson)
                property.listingTimestamp = memberId.toLongOrNull()

                val notification = DatabaseModelsConverter.toNotificationRoomModel(pojoNotif.notification)
                // Newly saved notifications start undismissed and unread and are tagged with the
                // member.
                notification.dismissed = false
                notification.read = false
                notification.memberId = memberId

                Pair(property, notification)
            }
        // The DAO gets a HashMap copy of the property-to-notification map together with the
        // property DAO, through which the properties are stored.
        notificationDao.insertNotifications(propertyDao, HashMap(propertyToNotifMap))
        var localMostRecentNotifDate = mostRecentNotifDate
        // Finds the latest created_at in the batch: max starts at the first element and is
        // replaced by any greater later value; max!! requires the first created_at to be non-null
        // when more than one element is given.
        val it = propertyNotifications.iterator()
        if (it.hasNext()) {
            var max = it.next()!!.notification.created_at
            while (it.hasNext()) {
                val `val` = it.next()!!.notification.created_at
                if (max!!.compareTo(`val`) < 0.0) {
                    max = `val`
                }
            }
            // The batch maximum wins only when it is non-null and either no date was given or it
            // is after that date; given a date after the batch maximum, the given date is
            // returned.
            if (max != null && (localMostRecentNotifDate == null || max.after(
                    localMostRecentNotifDate
                ))
            ) {
                localMostRecentNotifDate = max
            }
        }
        return localMostRecentNotifDate
    }

    fun clearNotifications(memberId: String) {
        // A blank member id clears nothing.
        if (memberId.isNotBlank()) {
            notificationDao.clearNotifications(memberId)
        }
    }

    override fun getNewNotificationCount(memberId: String): Long {
        return notificationDao.getNotificationCount(memberId)
    }

    override fun updateSearchIds(memberId: String, searchIds: List<String?>?) {
        // A null list becomes empty, and toList hands the DAO its own list.
        val safeIds = searchIds?.toList() ?: emptyList()
        notificationDao.updateSearchIds(propertyDao, memberId, safeIds)
    }


    fun getNotifications(
        memberId: String,
        excludeDismissed: Boolean,
        limitResults: Boolean
    ): List<NotificationRoomModel?> {
        return notificationDao.getNotifications(
            memberId, excludeDismissed, limitResults
        )
    }

    fun getStackedNotifications(
        memberId: String,
        hideViewed: Boolean,
        stackNotifications: Boolean
    ): List<StackedNotificationRoomModel> {
        return notificationDao.getStackedNotifications(memberId, hideViewed, stackNotifications)
    }

    /**
     * An empty id list returns before the DAO is touched.
     */
    override fun removeNotifications(notificationIds: List<String?>) {
        if (notificationIds.isEmpty()) return
        notificationDao.deleteNotifications(propertyDao, notificationIds)
    }

    fun dismissNotifications(notificationIds: List<String?>) {
        if (notificationIds.isEmpty()) return
        notificationDao.dismissNotifications(notificationIds)
    }

    /**
     * A null or empty collection returns an empty list without querying, and each property found
     * is converted with the shared Gson.
     */
    override fun getRealtyEntities(notificationIds: Collection<String?>?): List<RealtyEntity> {
        val safeIds = notificationIds?.toList() ?: emptyList()
        if (safeIds.isEmpty()) return emptyList()
        return notificationDao.getPropertiesForNotifications(safeIds)
            .map { DatabaseModelsConverter.toRealtyEntity(it, gson) }
    }

    /**
     * Returns null when the DAO finds no property for the notification.
     */
    override fun getRealtyEntity(notificationId: String): RealtyEntity? {
        return notificationDao.getPropertyForNotification(notificationId)
            ?.let { DatabaseModelsConverter.toRealtyEntity(it, gson) }
    }

    /**
     * Returns the member's stored settings, or inserts defaults and returns them with the row id
     * from the insert. The defaults are realtime push, daily home-alert email, all toggles on and
     * empty in-app settings.
     */
    fun getOrCreateSettings(memberId: String): NotificationSettingsRoomModel {
        // First try to get existing settings
        var settings = notificationSettingsDao.findByMemberId(memberId)

        if (settings == null) {
            // Create default settings
            settings = NotificationSettingsRoomModel(
                memberId = memberId,
                pushNotificationFrequency = NotificationFrequency.realtime.toString(),
                homeAlertEmailFrequency = HomeAlertEmailFrequency.DAILY.serverMappingName,
                isHomeAlertEmailEnabled = true,
                isPushNotificationEnabled = true,
                inAppNotificationSettings = "",
                isMarketingEmailsEnabled = true
            )
            val id = notificationSettingsDao.insert(settings)
            settings.id = id
            return settings
        }

        return settings
    }


    /**
     * Passes through whatever observable result the DAO returns for this member.
     */
    fun observeNotifications(memberId: String) = notificationDao.observeNotifications(memberId)

    /**
     * Null or empty input skips the DAO call.
     */
    fun markNotificationsViewed(notificationIds: List<String?>?) {
        if (notificationIds.isNullOrEmpty()) {
            return
        }
        notificationDao.markNotificationsViewed(notificationIds)
    }

    /**
     * Fills a missing id from the member's stored settings, then inserts or updates. A null id
     * together with a null member id returns without saving.
     */
    fun saveNotificationSettings(notificationSettings: NotificationSettingsRoomModel) {
        // If the settings object doesn't have an id, take the id of the member's stored settings
        if (notificationSettings.id == null) {
            // Without a member id nothing is saved
            val memberId = notificationSettings.memberId ?: return
            val existingSettings = notificationSettingsDao.findByMemberId(memberId)

            notificationSettings.id = existingSettings?.id
        }

        // Save the settings: a row without an id is new
        if (notificationSettings.id == null) {
            // Unlike getOrCreateSettings, the id returned by insert is not written back to the
            // object.
            notificationSettingsDao.insert(notificationSettings)
        } else {
            notificationSettingsDao.update(notificationSettings)
        }
    }

    /**
     * Hands reassigning notifications from one member id to another to the DAO in a single call.
     */
    fun moveNotifications(fromMemberId: String, toMemberId: String) {
        notificationDao.moveNotifications(fromMemberId, toMemberId)
    }
}
