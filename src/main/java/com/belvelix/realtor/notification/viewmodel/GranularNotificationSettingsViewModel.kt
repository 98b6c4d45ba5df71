/*
 * Backs a notification settings screen. Click handlers post one-shot Event-wrapped ViewState
 * values to uiState for the screen to observe. The email, push and in-app handlers also send an
 * analytics click event tagged with a link name. Navigation to the saved homes or saved searches
 * tab instead goes through the event repository. User status checks read straight from the user
 * store.
 */
package com.belvelix.realtor.notification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.androidlib.repository.NavigateToSavedListings
import com.belvelix.androidlib.repository.NavigateToSavedSearchesListings
import com.belvelix.androidlib.repository.ObservationLocation
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.util.livedata.Event
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.IUserStore

class GranularNotificationSettingsViewModel(
    private val userStore: IUserStore,
    private val eventRepository: IEventRepository
) : ViewModel() {

    /**
     * Each state is a stateless singleton object, so the screen tells states apart by type alone.
     */
    sealed class ViewState {
        object OpenSavedHomesTab : ViewState()
        object OpenSavedSearchesTab : ViewState()

        object OnEmailSettingsClick : ViewState()

        object OnPushNotificationSettingsClick : ViewState()

        object OnInAppNotificationSettingsClick : ViewState()

        object InAppNotificationsSettingsUpdated : ViewState()
    }

    companion object {
        /**
         * Sent as link names with the matching click actions so analytics can tell the three
         * buttons apart.
         */
        const val PUSH_NOTIFICATION_BUTTON_CLICK_LINK_NAME =
            "granular_notification_settings:push"
        const val EMAIL_NOTIFICATION_BUTTON_CLICK_LINK_NAME =
            "granular_notification_settings:email"
        const val INAPP_NOTIFICATION_BUTTON_CLICK_LINK_NAME =
            "granular_notification_settings:in_app"
    }

    /**
     * Only this class writes the mutable holder, while the screen sees the read-only uiState.
     * Setting value must happen on the main thread, as LiveData requires.
     */
    private val _uiState = MutableLiveData<Event<ViewState>>()
    val uiState: LiveData<Event<ViewState>> = _uiState

    /**
     * Page views carry only an action, while clicks also add a link name.
     */
    fun trackPageViewEvent(action: Action) {
        AnalyticEventBuilder()
            .setAction(action)
            .send()
    }

    private fun trackButtonOnClickEvent(linkName: String, action: Action) {
        AnalyticEventBuilder()
            .setAction(action)
            .setLinkName(linkName)
            .send()
    }

    fun inAppNotificationsSettingsUpdated() {
        _uiState.value = Event(ViewState.InAppNotificationsSettingsUpdated)
    }

    fun isActiveUser() = userStore.isActiveUser

    fun isGuestOrActiveUser() = userStore.isGuestOrActiveUser

    /**
     * Unlike the click handlers, this bypasses uiState and emits through the event repository,
     * tagged with the SRP observation location.
     */
    fun navigateToSavedHomesTab() {
        eventRepository.emit(
            com.belvelix.androidlib.repository.Event(NavigateToSavedListings, ObservationLocation.SRP)
        )
    }

    fun navigateToSavedSearchesTab() {
        eventRepository.emit(
            com.belvelix.androidlib.repository.Event(NavigateToSavedSearchesListings, ObservationLocation.SRP)
        )
    }

    fun onSavedHomesClick() {
        _uiState.value = Event(ViewState.OpenSavedHomesTab)
    }

    fun onSavedSearchesClick() {
        _uiState.value = Event(ViewState.OpenSavedSearchesTab)
    }

    /**
     * Setting value notifies active observers at once, so the screen reacts before the click is
     * tracked.
     */
    fun onEmailSettingsClick() {
        _uiState.value = Event(ViewState.OnEmailSettingsClick)
        trackButtonOnClickEvent(
            EMAIL_NOTIFICATION_BUTTON_CLICK_LINK_NAME,
            Action.GRANULAR_NOTIFICATION_SETTINGS_EMAIL_NOTIFICATION_BUTTON_CLICK
        )
    }

    fun onPushNotificationSettingsClick() {
        _uiState.value = Event(ViewState.OnPushNotificationSettingsClick)
        trackButtonOnClickEvent(
            PUSH_NOTIFICATION_BUTTON_CLICK_LINK_NAME,
            Action.GRANULAR_NOTIFICATION_SETTINGS_PUSH_NOTIFICATION_BUTTON_CLICK
        )
    }

    fun onInAppNotificationSettingsClick() {
        _uiState.value = Event(ViewState.OnInAppNotificationSettingsClick)
        trackButtonOnClickEvent(
            INAPP_NOTIFICATION_BUTTON_CLICK_LINK_NAME,
            Action.GRANULAR_NOTIFICATION_SETTINGS_INAPP_NOTIFICATION_BUTTON_CLICK
        )
    }
}
