/*
 * Loads the member's notification settings row into a cached field, exposes its values to the
 * settings screen, and writes user changes back. refreshDataFromDatabase must run first, because
 * every getter and update method reads the lateinit row and throws until it is set. Each update
 * method changes the cached row only when a value differs, then hands it to
 * userPreferenceRepository with a Runnable holding the analytics events and the
 * notificationRoomDataSource.b call. The track*Settings methods fetch a fresh row, send an opt-in
 * or opt-out event when it differs from the cache, and then copy its values into the cache.
 */
package com.belvelix.realtor.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import com.belvelix.database.room.datasource.NotificationRoomDataSource
import com.belvelix.database.table.INotificationSettingsRow
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.hammerlytics.consumers.firebase.FirebaseManager
import com.belvelix.realtor.notification.Jobs.FetchNotificationsJob
import com.belvelix.realtor.notification.Jobs.NotificationUpdateJob
import com.belvelix.realtor_core.javalib.model.domain.enums.HomeAlertEmailFrequency
import com.belvelix.realtor_core.javalib.model.domain.enums.NotificationFrequency
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.repositories.account.IUserPreferenceRepository

class EmailNotificationOptionViewModel(
    private val userStore: IUserStore,
    private val userPreferenceRepository: IUserPreferenceRepository
) : ViewModel() {

    /**
     * Assigned only in refreshDataFromDatabase; if memberId is null there it stays unset and any
     * later read throws UninitializedPropertyAccessException.
     */
    private lateinit var cachedSettingsRow: INotificationSettingsRow
    private val notificationRoomDataSource = NotificationRoomDataSource.l()

    /**
     * Sent as the opt-in frequency on every opt-out event, since a disabled channel has no
     * frequency to report.
     */
    private val NONE = "none"
    private val NEW_LISTINGS_TOGGLE_ON = "new_listings_toggle_on"
    private val NEW_LISTINGS_TOGGLE_OFF = "new_listings_toggle_off"
    private val SITE_SECTION = "settings"
    private val PAGE_TYPE = "notifications"

    /**
     * Returns a freshly fetched row for the given member and leaves the cached field untouched,
     * unlike the no-argument overload.
     */
    fun getCachedSettingsRow(memberId: String): INotificationSettingsRow =
        notificationRoomDataSource.a(memberId)

    fun refreshDataFromDatabase() {
        userStore.memberId?.let { cachedSettingsRow = getCachedSettingsRow(it) }
    }

    /**
     * Every settings event shares the same page name, page type and site section; only action,
     * link name and frequency vary.
     */
    private fun trackSettings(action: Action, linkName: String, frequency: String) {
        AnalyticEventBuilder()
            .setAction(action)
            .setPageName(PageName.NOTIFICATION_SETTINGS)
            .setPageType(PAGE_TYPE)
            .setSiteSection(SITE_SECTION)
            .setLinkName(linkName)
            .setNotificationOptInFrequency(frequency)
            .send()
    }

    fun trackPushNotificationSettings() {
        userStore.getMemberId()?.let {
            // This local shadows the field, so the comparison below checks the fresh row against
            // the cached one and the later writes need this. to reach the field.
            val cachedSettingsRow = getCachedSettingsRow(it)
            val newNotificationFrequency = NotificationFrequency.getEnumFromString(cachedSettingsRow.g())
            val newNotificationEnabledValue = cachedSettingsRow.j()
            // An event is sent only on a real change: cached enabled/daily against fresh
            // enabled/realtime differs, so an opt-in is sent carrying realtime's
            // trackingMappingName.
            if (newNotificationEnabledValue != getNotificationEnabled() ||
                newNotificationFrequency != getNotificationFrequency()
            ) {
                if (newNotificationEnabledValue)
                    trackSettings(
                        Action.PUSH_NOTIFICATION_OPT_IN,
                        NEW_LISTINGS_TOGGLE_ON,
                        newNotificationFrequency.trackingMappingName
                    )
                else
                    trackSettings(
                        Action.PUSH_NOTIFICATION_OPT_OUT,
                        NEW_LISTINGS_TOGGLE_OFF,
                        NONE
                    )

            }
            // The cache is synced to the fresh values even when no event was sent, so a second
            // call with the same data sends nothing.
            this.cachedSettingsRow.b(newNotificationEnabledValue)
            this.cachedSettingsRow.i(newNotificationFrequency.toString())
        }
    }

    fun trackHomeAlertEmailSettings() {
        userStore.getMemberId()?.let {
            val cachedSettingsRow = getCachedSettingsRow(it)
            val homeAlertEmailFrequency =
                com.belvelix.realtor_core.javalib.model.domain.enums.HomeAlertEmailFrequency.getEnumFromString(
                    cachedSettingsRow.d()
                )
            val newEmailAlertEnabled = cachedSettingsRow.k()
            // Without braces this condition governs only the if/else below; the two cache writes
            // after it run on every call.
            if (newEmailAlertEnabled != getEmailAlertEnabled() ||
                homeAlertEmailFrequency != getHomeAlertEmailFrequency()
            )
            if (newEmailAlertEnabled)
                trackSettings(
                    Action.EMAIL_NOTIFICATION_OPT_IN, NEW_LISTINGS_TOGGLE_ON,
                    homeAlertEmailFrequency.getTrackingMappingName()
                )
            else
              trackSettings(
                    Action.EMAIL_NOTIFICATION_OPT_OUT,
                    NEW_LISTINGS_TOGGLE_OFF,
                    NONE
                )

            // Copies the fresh values into the cache so later comparisons start from them.
            this.cachedSettingsRow.l(homeAlertEmailFrequency.toString())
            this.cachedSettingsRow.c(newEmailAlertEnabled)

        }
    }

   /**
    * Unlike trackSettings, this event sets no page name or link name.
    */
   fun trackPageLoad() {
        AnalyticEventBuilder()
            .setAction(Action.NOTIFICATION_SETTINGS_PAGE_LOAD)
            .setSiteSection(SITE_SECTION)
            .setPageType(PAGE_TYPE)
            .send()
    }

    /**
     * Sends an event carrying only the action, with no page fields.
     */
    fun trackUserPreferenceSettings(trackAction: Action) {
        AnalyticEventBuilder()
            .setAction(trackAction)
            .send()
    }

    fun updateNotificationPreference(context: Context, newNotificationFrequency: NotificationFrequency, newNotificationEnabled: Boolean, syncRemote: Boolean) {
        // Nothing is written or tracked when both values match the cache, so repeating the same
        // selection is a no-op.
        if (newNotificationFrequency.toString() != this.cachedSettingsRow.g() || newNotificationEnabled != this.cachedSettingsRow.j()) {
            this.cachedSettingsRow.i(newNotificationFrequency.toString())
            this.cachedSettingsRow.b(newNotificationEnabled)

            // The cache is already updated above; the follow-up work in the Runnable does not run
            // in this method itself.
            userPreferenceRepository.d(
                syncRemote,
                this.cachedSettingsRow,
                Runnable {
                    if (newNotificationEnabled) {
                        // Only realtime and daily map to an action while enabled; any other
                        // enabled frequency sends no event.
                        if (newNotificationFrequency == NotificationFrequency.realtime)
                            trackUserPreferenceSettings(Action.NOTIF_SETTINGS_FREQ_IMMEDIATE)
                        else if (newNotificationFrequency == NotificationFrequency.daily)
                            trackUserPreferenceSettings(Action.NOTIF_SETTINGS_FREQ_ONCE_A_DAY)
                    } else trackUserPreferenceSettings(Action.NOTIF_SETTINGS_FREQ_DISABLED)

                    notificationRoomDataSource.b(this.cachedSettingsRow)
                    // Read back from the row after the b call rather than using the parameter.
                    val notificationEnabled = this.cachedSettingsRow.j()

                    FirebaseManager.setNotificationSettingsPreferenceUserProperty(
                        context,
                        newNotificationFrequency,
                        notificationEnabled
                    )
                    // When notifications end up disabled, the member's local notification data is
                    // cleared and the fetch job and shown notification are cancelled.
                    if (!this.cachedSettingsRow.j()) {
                        // reset notification local data
                        notificationRoomDataSource.i(userStore.getMemberId())

                        // cancel active job tasks
                        FetchNotificationsJob.cancelNotificationFetchJob()
                        NotificationUpdateJob.dismissNotification()
                    }
                },
                null
            )
        }
    }

    fun updateEmailAlertPreference(newEmailAlertEmailFrequency: HomeAlertEmailFrequency, newEmailAlertEnabled: Boolean) {
        // Only proceeds when the enabled flag or frequency differs from the cache, mirroring
        // updateNotificationPreference.
        if (cachedSettingsRow.k() != newEmailAlertEnabled || newEmailAlertEmailFrequency.toString() != cachedSettingsRow.d()) {
            // The row receives the frequency's serverMappingName here.
            this.cachedSettingsRow.l(newEmailAlertEmailFrequency.serverMappingName)
            this.cachedSettingsRow.c(newEmailAlertEnabled)
            
            userPreferenceRepository.e(
                this.cachedSettingsRow,
                Runnable {
                    if (newEmailAlertEnabled) {
                        if (newEmailAlertEmailFrequency == HomeAlertEmailFrequency.REALTIME)
                            trackUserPreferenceSettings(Action.EMAIL_SETTINGS_FREQ_REALTIME)
                        else if (newEmailAlertEmailFrequency == HomeAlertEmailFrequency.DAILY)
                            trackUserPreferenceSettings(Action.EMAIL_SETTINGS_FREQ_DAILY)
                    } else trackUserPreferenceSettings(Action.EMAIL_SETTINGS_FREQ_DISABLED)
                    // The row goes to notificationRoomDataSource.b, as in the other two update
                    // callbacks.
                    notificationRoomDataSource.b(this.cachedSettingsRow)
                },
                null
            )
        }
    }

    fun getEmailAlertEnabled(): Boolean {
       return cachedSettingsRow.k()
    }

    fun getHomeAlertEmailFrequency(): HomeAlertEmailFrequency {
        return HomeAlertEmailFrequency.getEnumFromString(cachedSettingsRow.d())
    }

    fun getNotificationEnabled(): Boolean {
        return cachedSettingsRow.j()
    }

    fun getNotificationFrequency(): NotificationFrequency {
       return NotificationFrequency.getEnumFromString(cachedSettingsRow.g())
    }

    fun getPcxChatInAppPushEnabled(): Boolean {
        return cachedSettingsRow.e()
    }

    /**
     * syncRemote is passed straight to userPreferenceRepository.d; the row is changed only when
     * the new value differs from e().
     */
    fun updatePcxPreference(syncRemote: Boolean, newPcxChatInAppPushEnabled: Boolean) {
        if (newPcxChatInAppPushEnabled != this.cachedSettingsRow.e()) {
            this.cachedSettingsRow.m(newPcxChatInAppPushEnabled)

            userPreferenceRepository.d(
                syncRemote, cachedSettingsRow,
                Runnable {
                    notificationRoomDataSource.b(this.cachedSettingsRow)
                },
                null
            )
        }
    }

    /**
     * Returns the cached row itself, so callers see and share every change the update methods make
     * to it.
     */
    fun getCachedSettingsRow(): INotificationSettingsRow {
        return cachedSettingsRow
    }
}
