/*
 * Holds the state and actions behind a notification settings screen: push, email home-alert and
 * marketing email preferences, plus the OS notification status and an agent-connection flag. A
 * single NotificationSettingsRoomModel is loaded into memory by refreshDataFromDatabase and then
 * read by the getters and changed in place by the update methods. Each update sends the changed
 * row to the server through the network repo and writes it to Room only after the server reports
 * success. The getters and update methods read cachedSettingsRow, so refreshDataFromDatabase must
 * have run with a non-null member id before any of them. Analytics events are built from the same
 * cached values and from two feature flags.
 */
package com.belvelix.realtor.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.database.room.data.NotificationRoomDataSourceImpl
import com.belvelix.database.room.table.NotificationSettingsRoomModel
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsNetworkRepo
import com.belvelix.realtor.settings.domain.usecase.GetAreYouSurePromptFeatureFlagUseCase
import com.belvelix.realtor.settings.domain.usecase.GetMarketingEmailSettingsFeatureFlagUseCase
import com.belvelix.realtor.settings.domain.usecase.SaveNotificationsDisabledMessageDismissTimeUseCase
import com.belvelix.realtor.settings.domain.usecase.ShouldShowNotificationsDisabledMessageUseCase
import com.belvelix.realtor_core.javalib.model.domain.enums.HomeAlertEmailFrequency
import com.belvelix.realtor_core.javalib.model.domain.enums.NotificationFrequency
import com.belvelix.realtor_core.models.moveanalytictracking.SiteSection
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.feature.ftue.presentation.util.NotificationPrimerTrackingUtil
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationSettingsViewModel @Inject constructor(
    private val userStore: IUserStore,
    private val notificationsNetworkRepo: LegacyNotificationsNetworkRepo,
    private val notificationRoomDataSource: NotificationRoomDataSourceImpl,
    private val getMarketingEmailSettingsFeatureFlagUseCase: GetMarketingEmailSettingsFeatureFlagUseCase,
    private val shouldShowNotificationsDisabledMessageUseCase: ShouldShowNotificationsDisabledMessageUseCase,
    private val saveNotificationsDisabledMessageDismissTimeUseCase: SaveNotificationsDisabledMessageDismissTimeUseCase,
    private val getAreYouSurePromptFeatureFlagUseCase: GetAreYouSurePromptFeatureFlagUseCase,
    private val notificationPrimerTrackingUtil: NotificationPrimerTrackingUtil,
    private val trackerManager: RDCTrackerManager,
    private val rmnExperienceUseCase: RMNExperienceUseCase,
) : ViewModel() {

    /**
     * Shared mutable row that every getter and update method reads; as a lateinit it throws on
     * access until refreshDataFromDatabase assigns it.
     */
    private lateinit var cachedSettingsRow: NotificationSettingsRoomModel
    private val _areOSNotificationsEnabled = MutableStateFlow(false)
    val areOSNotificationsEnabled = _areOSNotificationsEnabled.asStateFlow()

    private val _isAgentConnected = MutableStateFlow(false)
    val isAgentConnected = _isAgentConnected.asStateFlow()

    private val _isNotificationsDisabledMessageVisible = MutableStateFlow(false)
    val isNotificationsDisabledMessageVisible = _isNotificationsDisabledMessageVisible.asStateFlow()

    /**
     * Set by the screen before it opens system settings; logPushOptStatusOnSystemSettingsChange
     * checks it and clears it, so only the first status change after opening is logged.
     */
    var userOpenedSystemSettings = false
    var userDismissedNotifPrompt = false

    init {
        // For the life of viewModelScope, each new OS status replaces the previous use-case flow
        // (flatMapLatest cancels it), and the banner visibility follows whatever the latest flow
        // emits.
        _areOSNotificationsEnabled
            .flatMapLatest { osNotificationsEnabled ->
                shouldShowNotificationsDisabledMessageUseCase.invoke(osNotificationsEnabled)
            }
            .onEach { shouldShowMessage ->
                _isNotificationsDisabledMessageVisible.value = shouldShowMessage
            }
            .launchIn(viewModelScope)
    }

    /**
     * Sends one legacy analytics event; trackingParams is optional and is attached only when it is
     * not null.
     */
    private fun trackEvent(
        action: Action,
        linkName: String,
        trackingParams: Map<String, String>? = null
    ) {
        AnalyticEventBuilder()
            .setAction(action)
            .setLinkName(linkName)
            .setTrackingParamsIfNotNull(trackingParams)
            .send()
    }

    /**
     * Link name ends in on or off, e.g. enabled gives
     * notification_settings:email_notifications:marketing:on.
     */
    private fun trackMarketingEmailPreferenceEvent(isEnabled: Boolean) {
        trackEvent(
            action = Action.USER_CHANGES_MARKETING_EMAIL_NOTIFICATION_FREQUENCY,
            linkName = MARKETING_SETTINGS_LINK_NAME + if (isEnabled) ON_OPT else OFF_OPT
        )
    }

    /**
     * Picks the action and the link suffix from the marketing-email feature flag, so both parts of
     * one event always come from the same flag read. With the flag on, the fixed marketing string
     * is appended to linkNamePrefix; with it off, the suffix comes from
     * frequencyStringForNonMarketing, which by default is toString of the value.
     */
    fun <T> trackNotificationPreferenceEventInternal(
        frequencyValue: T,
        actionMarketingEnabled: Action,
        actionMarketingDisabled: Action,
        linkNamePrefix: String,
        frequencyStringForMarketing: String,
        frequencyStringForNonMarketing: (T) -> String = { it.toString() }
    ) {
        val isMarketingEnabled = isMarketingEmailSettingsEnabled()
        val action = if (isMarketingEnabled) {
            actionMarketingEnabled
        } else {
            actionMarketingDisabled
        }
        val linkPart = if (isMarketingEnabled) {
            frequencyStringForMarketing
        } else {
            frequencyStringForNonMarketing(frequencyValue)
        }
        trackEvent(
            action = action,
            linkName = linkNamePrefix + linkPart
        )
    }

    /**
     * Only stores the dismiss time; visibility is never set here and changes only if the use-case
     * flow started in init emits again.
     */
    fun dismissNotificationsDisabledMessage() {
        viewModelScope.launch {
            saveNotificationsDisabledMessageDismissTimeUseCase.invoke()
        }
    }

    /**
     * Joins with a newline when a frequency is given, e.g. ("Push", "Daily") gives "Push\nDaily";
     * a null frequency returns the text alone.
     */
    fun formatContentDescription(text: String, frequency: String?): String =
        if (frequency != null) "$text\n$frequency" else text

    fun getCachedSettingsRow(): NotificationSettingsRoomModel = cachedSettingsRow

    /**
     * Goes to the Room data source instead of the in-memory row, fetching the member's row or
     * creating one.
     */
    fun getCachedSettingsRow(memberId: String): NotificationSettingsRoomModel =
        notificationRoomDataSource.getOrCreateSettings(memberId)

    /**
     * Reads as false unless the stored flag is exactly true.
     */
    fun getEmailAlertEnabled(): Boolean = cachedSettingsRow.isHomeAlertEmailEnabled == true

    fun getHomeAlertEmailFrequency(): HomeAlertEmailFrequency {
        return HomeAlertEmailFrequency.getEnumFromString(
            cachedSettingsRow.homeAlertEmailFrequency
        )
    }

    fun getMarketingEmailsEnabled(): Boolean = cachedSettingsRow.isMarketingEmailsEnabled == true

    fun getNotificationEnabled(): Boolean = cachedSettingsRow.isPushNotificationEnabled == true

    fun getNotificationFrequency(): NotificationFrequency {
        return NotificationFrequency.getEnumFromString(
            cachedSettingsRow.pushNotificationFrequency
        )
    }

    fun isActiveUser(): Boolean = userStore.isActiveUser()

    fun isGuestOrActiveUser(): Boolean = userStore.isGuestOrActiveUser()

    fun isMarketingEmailSettingsEnabled(): Boolean =
        getMarketingEmailSettingsFeatureFlagUseCase.invoke()

    /**
     * Uses the same flow name as the opt-in and opt-out calls, so all three are reported under the
     * notification settings flow.
     */
    fun logPushDeniedInNewRelic() =
        notificationPrimerTrackingUtil.trackDenied(
            optInFlow = NOTIFICATION_SETTINGS_FLOW
        )

    /**
     * Without an argument the frequency comes from the cached row, so the row must already hold
     * the value to report.
     */
    fun logPushOptInInNewRelic(newNotificationFrequency: NotificationFrequency? = null) =
        notificationPrimerTrackingUtil.trackOptedIn(
            optInFlow = NOTIFICATION_SETTINGS_FLOW,
            newNotificationFrequency = newNotificationFrequency?.toString() ?: getNotificationFrequency().toString()
        )

    fun logPushOptOutInNewRelic() =
        notificationPrimerTrackingUtil.trackOptedOut(
            optInFlow = NOTIFICATION_SETTINGS_FLOW
        )

    /**
     * Logs only transitions into or out of NONE. For example, DAILY to NONE logs an opt-out, NONE
     * to DAILY logs an opt-in only if OS notifications are currently on, DAILY to WEEKLY logs
     * nothing, and an unchanged value logs nothing.
     */
    fun logPushOptStatusOnFreqChange(
        oldNotificationFrequency: NotificationFrequency,
        newNotificationFrequency: NotificationFrequency
    ) {
        if (oldNotificationFrequency != newNotificationFrequency) {
            if (newNotificationFrequency == NotificationFrequency.NONE) logPushOptOutInNewRelic()
            else if (
                oldNotificationFrequency == NotificationFrequency.NONE &&
                areOSNotificationsEnabled.value
            )
                logPushOptInInNewRelic(newNotificationFrequency)
        }
    }

    /**
     * Counts as opt-in only when the OS now allows notifications and the cached frequency is not
     * NONE; every other outcome after a trip to system settings is logged as denied.
     */
    fun logPushOptStatusOnSystemSettingsChange(newOSNotifEnabled: Boolean) {
        if (userOpenedSystemSettings) {
            if (newOSNotifEnabled && getNotificationFrequency() != NotificationFrequency.NONE) {
                logPushOptInInNewRelic()
            } else {
                logPushDeniedInNewRelic()
            }
            userOpenedSystemSettings = false
        }
    }

    /**
     * Each call starts another collector in viewModelScope; all of them write to the same flag.
     */
    fun observeAgentConnectionStatus() {
        rmnExperienceUseCase()
            .onEach { query ->
                _isAgentConnected.value = query.postConnected
            }
            .launchIn(viewModelScope)
    }

    /**
     * A null member id leaves the cached row as it was, uninitialized if this is the first call.
     */
    fun refreshDataFromDatabase() {
        (userStore.getMemberId())?.let { memberId ->
            cachedSettingsRow = getCachedSettingsRow(memberId)
        }
    }

    fun shouldShowAreYouSurePrompt(): Boolean =
        getAreYouSurePromptFeatureFlagUseCase.invoke()

    /**
     * With the marketing flag on, the link name becomes
     * notification_settings:email_notifications:home_alerts: followed by the tracking name; with
     * it off, the enum's toString follows the same prefix without home_alerts:.
     */
    fun trackEmailNotificationPreferenceEvent(
        homeAlertEmailFrequency: HomeAlertEmailFrequency
    ) {
        trackNotificationPreferenceEventInternal(
            frequencyValue = homeAlertEmailFrequency,
            actionMarketingEnabled = Action.USER_CHANGES_EMAIL_NOTIFICATION_FREQ,
            actionMarketingDisabled = Action.EMAIL_SETTINGS_FREQ_PREFERENCE,
            linkNamePrefix = EMAIL_SETTINGS_LINK_NAME,
            frequencyStringForMarketing = "${HOME_ALERTS}${homeAlertEmailFrequency.getTrackingMappingName()}"
        )
    }

    /**
     * Reports the OS-level status together with the chosen frequency's tracking name in one event.
     */
    internal fun trackNotificationStatus(
        osLevelStatus: Boolean,
        notificationFrequency: NotificationFrequency
    ) {
        AnalyticEventBuilder()
            .setAction(Action.NOTIFICATION_SETTINGS_STATUS)
            .setOSNotificationStatus(osLevelStatus)
            .setNotificationOptInFrequency(notificationFrequency.trackingMappingName)
            .send()
    }

    /**
     * With the marketing flag on, three show events are sent (push, email alerts, marketing); with
     * it off, a single page-load event is sent.
     */
    fun trackNotificationsSettingsScreen() =
        if (isMarketingEmailSettingsEnabled()) {
            trackShowNotificationsSettings()
        } else {
            trackPageViewEvent()
        }

    fun trackPageViewEvent() =
        AnalyticEventBuilder()
            .setAction(Action.NOTIFICATION_SETTINGS_PAGE_LOAD)
            .setPageId(NOTIFICATION_SETTINGS)
            .setSiteSection(SiteSection.MY_ACCOUNT.value)
            .setPageType(NOTIFICATION_SETTINGS)
            .send()

    fun trackPushNotificationPreferenceEvent(notificationFrequency: NotificationFrequency) {
        trackNotificationPreferenceEventInternal(
            frequencyValue = notificationFrequency,
            actionMarketingEnabled = Action.USER_CHANGES_PUSH_NOTIFICATION_FREQ,
            actionMarketingDisabled = Action.PUSH_NOTIFICATION_SETTINGS_FREQ_PREFERENCE,
            linkNamePrefix = PUSH_NOTIFICATION_SETTINGS_LINK_NAME,
            frequencyStringForMarketing = notificationFrequency.getTrackingMappingName(),
            frequencyStringForNonMarketing = { it.toString() }
        )
    }

    /**
     * Puts the frequency into a parameters entry such as notificationOptInFrequency:<name> and
     * picks the off link name when isNoneCondition returns true, otherwise the on name.
     */
    fun <T> trackShowFrequencyEvent(
        frequency: T,
        parameterValuePrefix: String,
        toggleOnName: String,
        toggleOffName: String,
        isNoneCondition: () -> Boolean
    ) {
        val parameters = mapOf(PARAMETERS to "$parameterValuePrefix$frequency")
        val name = if (isNoneCondition()) toggleOffName else toggleOnName
        trackEvent(
            action = Action.SHOW_NOTIFICATIONS_SETTINGS_SCREEN,
            linkName = name,
            trackingParams = parameters
        )
    }

    fun trackShowMarketingEmailStatusEvent() {
        val marketingEnabled = getMarketingEmailsEnabled()
        val parameters = mapOf(PARAMETERS to "$MARKETING_EMAIL_OPT_IN_STATUS${if (marketingEnabled) ON_OPT else OFF_OPT}")
        val name = if (marketingEnabled) MARKETING_TOGGLE_ON else MARKETING_TOGGLE_OFF
        trackEvent(
            action = Action.SHOW_NOTIFICATIONS_SETTINGS_SCREEN,
            linkName = name,
            trackingParams = parameters
        )
    }

    /**
     * A disabled channel reports NONE's tracking name, whatever frequency is stored, so the
     * parameter and the toggle name stay consistent.
     */
    fun trackShowNotificationsSettings() {
        // Push notifications
        val notificationFrequencyString = if (getNotificationEnabled()) getNotificationFrequency().getTrackingMappingName()
        else NotificationFrequency.NONE.getTrackingMappingName()
        trackShowFrequencyEvent(
            frequency = notificationFrequencyString,
            parameterValuePrefix = NOTIFICATION_OPT_IN_FREQUENCY,
            toggleOnName = NEW_LISTINGS_TOGGLE_ON,
            toggleOffName = NEW_LISTINGS_TOGGLE_OFF,
            isNoneCondition = { !getNotificationEnabled() }
        )

        // Email notifications
        val homeAlertEmailFrequencyString = if (getEmailAlertEnabled()) getHomeAlertEmailFrequency().getTrackingMappingName()
        else HomeAlertEmailFrequency.NONE.getTrackingMappingName()
        trackShowFrequencyEvent(
            frequency = homeAlertEmailFrequencyString,
            parameterValuePrefix = EMAIL_HOME_ALERTS_FREQUENCY,
            toggleOnName = HOME_ALERTS_TOGGLE_ON,
            toggleOffName = HOME_ALERTS_TOGGLE_OFF,
            isNoneCondition = { !getEmailAlertEnabled() }
        )

        // Marketing notifications via email
        trackShowMarketingEmailStatusEvent()
    }

    /**
     * Sends only when the enabled flag or frequency differs from the cached row. The new frequency
     * is stored as its server mapping name, and the row is mutated before the server call, so the
     * in-memory row holds the new values even when no success callback runs. No failure callback
     * is passed.
     */
    fun updateEmailAlertPreference(
        newEmailAlertEmailFrequency: HomeAlertEmailFrequency,
        newEmailAlertEnabled: Boolean,
    ) {
        if (cachedSettingsRow.isHomeAlertEmailEnabled != newEmailAlertEnabled ||
            newEmailAlertEmailFrequency.toString() != cachedSettingsRow.homeAlertEmailFrequency
        ) {
            cachedSettingsRow.homeAlertEmailFrequency =
                newEmailAlertEmailFrequency.getServerMappingName()
            cachedSettingsRow.isHomeAlertEmailEnabled = newEmailAlertEnabled

            notificationsNetworkRepo.updateUserPreferencesOnServer(
                settings = cachedSettingsRow,
                successCallback = {
                    if (newEmailAlertEnabled) {
                        // Disabled alerts are tracked as NONE rather than the chosen frequency.
                        trackEmailNotificationPreferenceEvent(
                            newEmailAlertEmailFrequency
                        )
                    } else {
                        trackEmailNotificationPreferenceEvent(HomeAlertEmailFrequency.NONE)
                    }

                    notificationRoomDataSource.saveNotificationSettings(cachedSettingsRow)
                },
                failureCallback = null
            )
        }
    }

    /**
     * Updates the cached flag at once and calls the server in a coroutine; an unchanged value does
     * nothing.
     */
    fun updateMarketingEmailsPreference(isEnabled: Boolean) {
        if (isEnabled != cachedSettingsRow.isMarketingEmailsEnabled) {
            val previousValue = cachedSettingsRow.isMarketingEmailsEnabled
            cachedSettingsRow.isMarketingEmailsEnabled = isEnabled

            viewModelScope.launch {
                val result = notificationsNetworkRepo.updateMarketingPreferencesOnServer(isEnabled)
                // On success the row is persisted and the change tracked; on failure the old value
                // is restored.
                if (result.isSuccess) {
                    notificationRoomDataSource.saveNotificationSettings(cachedSettingsRow)
                    trackMarketingEmailPreferenceEvent(isEnabled)
                } else if (cachedSettingsRow.isMarketingEmailsEnabled == isEnabled) {
                    cachedSettingsRow.isMarketingEmailsEnabled = previousValue
                }
            }
        }
    }

    /**
     * The areOSNotificationsEnabled parameter shadows the property of the same name, so the status
     * passed by the caller, not the StateFlow value, goes to tracking and to the server.
     */
    fun updateNotificationPreference(
        newNotificationFrequency: NotificationFrequency,
        newNotificationEnabled: Boolean,
        areOSNotificationsEnabled: Boolean
    ) {
        // Must run before the row is changed, because getNotificationFrequency reads the old
        // frequency from the cached row to compare against.
        logPushOptStatusOnFreqChange(
            getNotificationFrequency(),
            newNotificationFrequency
        )

        // No server call and no status event when both frequency and enabled flag already match
        // the cached row.
        if (newNotificationFrequency.toString() == cachedSettingsRow.pushNotificationFrequency &&
            newNotificationEnabled == cachedSettingsRow.isPushNotificationEnabled
        ) {
            return
        }

        // The frequency is stored as the enum's toString, which is also what the comparison above
        // checks against.
        cachedSettingsRow.pushNotificationFrequency = newNotificationFrequency.toString()
        cachedSettingsRow.isPushNotificationEnabled = newNotificationEnabled

        trackNotificationStatus(
            osLevelStatus = areOSNotificationsEnabled,
            notificationFrequency = newNotificationFrequency
        )

        // The row sent here is the already-mutated cache; no failure callback is given, so only
        // success leads to tracking and saving.
        notificationsNetworkRepo.updateUserDevicePreferencesOnServer(
            areOSNotificationsEnabled = areOSNotificationsEnabled,
            settings = cachedSettingsRow,
            successCallback = {
                if (newNotificationEnabled) {
                    trackPushNotificationPreferenceEvent(newNotificationFrequency)
                } else {
                    trackPushNotificationPreferenceEvent(NotificationFrequency.NONE)
                }

                notificationRoomDataSource.saveNotificationSettings(cachedSettingsRow)

                trackerManager.logEvent(
                    TrackingEvent.UserSession(
                        newNotificationFrequency.toString(),
                        cachedSettingsRow.isPushNotificationEnabled.toString()
                    )
                )
            },
            failureCallback = null
        )
    }

    /**
     * Each new value restarts the banner pipeline set up in init.
     */
    fun updateOsNotificationsStatus(areOSNotificationsEnabled: Boolean) {
        _areOSNotificationsEnabled.value = areOSNotificationsEnabled
    }

    /**
     * Prefixes ending in a colon are concatenated directly with a value, e.g.
     * emailHomeAlertsFrequency: plus a tracking name.
     */
    companion object {
        private const val NOTIFICATION_SETTINGS_FLOW = "notificationSettings"
        private const val NOTIFICATION_SETTINGS = "notification_settings"
        private const val NOTIFICATION_OPT_IN_FREQUENCY = "notificationOptInFrequency:"
        private const val NEW_LISTINGS_TOGGLE_ON = "new_listings_toggle_on"
        private const val NEW_LISTINGS_TOGGLE_OFF = "new_listings_toggle_off"
        private const val ON_OPT = "on"
        private const val OFF_OPT = "off"
        private const val PARAMETERS = "parameters"
        private const val EMAIL_HOME_ALERTS_FREQUENCY = "emailHomeAlertsFrequency:"
        private const val HOME_ALERTS_TOGGLE_ON = "home_alerts_toggle_on"
        private const val HOME_ALERTS_TOGGLE_OFF = "home_alerts_toggle_off"
        private const val MARKETING_EMAIL_OPT_IN_STATUS = "marketingEmailOptInStatus:"
        private const val MARKETING_TOGGLE_ON = "marketing_toggle_on"
        private const val MARKETING_TOGGLE_OFF = "marketing_toggle_off"
        private const val EMAIL_SETTINGS_LINK_NAME = "notification_settings:email_notifications:"
        private const val PUSH_NOTIFICATION_SETTINGS_LINK_NAME = "notification_settings:push_notifications:"
        private const val HOME_ALERTS = "home_alerts:"
        private const val MARKETING_SETTINGS_LINK_NAME = "notification_settings:email_notifications:marketing:"
    }
}
