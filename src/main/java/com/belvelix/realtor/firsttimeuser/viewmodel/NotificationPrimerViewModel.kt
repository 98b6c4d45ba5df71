/*
 * Drives the notification primer screen through a single state flow and sends a tracking event for
 * each user action. The flow starts in the loading state, and onLoadNotificationPrimer moves it to
 * completed, loaded or error. The allow, don't-allow and skip handlers then end the flow in the
 * completed state. Every tracking call is tagged with the site section of the launch source. That
 * source must be set through setLaunchSource before loading, or the events go out with an empty
 * section and the seen flag is not saved.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel

import androidx.lifecycle.ViewModel
import com.belvelix.realtor.firsttimeuser.NotificationPrimerLaunchSource
import com.belvelix.realtor.firsttimeuser.NotificationPrimerModel
import com.belvelix.realtor.firsttimeuser.NotificationPrimerTrackingUtil
import com.belvelix.realtor.firsttimeuser.domain.manager.FtueManager
import com.belvelix.realtor.firsttimeuser.ui.state.NotificationPrimerViewState
import com.belvelix.realtor.legacyExperimentation.data.models.NotificationPrimerScreen
import com.belvelix.realtor_core.network.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.settings.ISettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NotificationPrimerViewModel(
    private val notificationPrimerTrackingUtil: NotificationPrimerTrackingUtil,
    private val settings: ISettings,
    private val ftueManager: FtueManager,
) : ViewModel() {
    /**
     * Stays null until setLaunchSource is called, and may be set back to null.
     */
    private var notificationPrimerLaunchSource: NotificationPrimerLaunchSource? = null
    /**
     * Starts in the loading state, so observers see loading until onLoadNotificationPrimer,
     * onToolbarDisabled or a choice handler replaces it.
     */
    private val _notificationPrimerViewState: MutableStateFlow<NotificationPrimerViewState> =
        MutableStateFlow(NotificationPrimerViewState.NotificationPrimerLoading)
    val notificationPrimerViewState: StateFlow<NotificationPrimerViewState> =
        _notificationPrimerViewState

    /**
     * With no launch source set, every tracking call gets an empty site section.
     */
    private fun getSiteSection(): String = notificationPrimerLaunchSource?.siteSection ?: ""

    /**
     * Shared end step for the allow, don't-allow and skip handlers. Each of them tracks its event
     * first and then sets the completed state.
     */
    private fun navigateToNextScreen() {
        _notificationPrimerViewState.value = NotificationPrimerViewState.SelectionCompleted
    }

    fun getNotificationPrimerInformation(): NotificationPrimerScreen? {
        return ftueManager.notificationPrimerScreenInformation()
    }

    fun onAllowNotifications() {
        notificationPrimerTrackingUtil.trackAllowNotificationClick(getSiteSection())
        navigateToNextScreen()
    }

    fun onLoadNotificationPrimer(
        areOSNotificationsEnabled: Boolean,
        notificationPrimerScreen: NotificationPrimerScreen?,
    ) {
        // Enabled OS notifications take priority: the flow goes straight to completed, even when a
        // screen config is present, and the seen flag is not written.
        if (areOSNotificationsEnabled) {
            _notificationPrimerViewState.value = NotificationPrimerViewState.SelectionCompleted
        } else if (notificationPrimerScreen != null) {
            val config = notificationPrimerScreen.config
            _notificationPrimerViewState.value =
                NotificationPrimerViewState.NotificationPrimerLoaded(
                    NotificationPrimerModel(
                        config.title,
                        config.subtitle.orEmpty(),
                        config.continueButtonText.orEmpty(),
                        config.skipButtonText,
                    ),
                )
            // Only the two FTUE sources and onboarding mark the primer as seen. A null or any
            // other source shows the screen without saving the flag.
            when (notificationPrimerLaunchSource) {
                NotificationPrimerLaunchSource.FTUE_BUY,
                NotificationPrimerLaunchSource.FTUE_RENT,
                NotificationPrimerLaunchSource.ONBOARDING -> settings.setHasSeenNotificationPrimer(true)
                else -> Unit
            }
        } else {
            // Reached only when notifications are off and no screen config was given.
            _notificationPrimerViewState.value =
                NotificationPrimerViewState.NotificationPrimerLoadError
        }
    }

    fun onNotAllowNotifications() {
        notificationPrimerTrackingUtil.trackDontAllowNotificationClick(getSiteSection())
        navigateToNextScreen()
    }

    fun onNotificationPrimerViewed() {
        notificationPrimerTrackingUtil.trackNotificationPrimerViewed(getSiteSection())
    }

    /**
     * Only tracks the click. The state is left unchanged, so the screen stays as it is.
     */
    fun onNotifyMeClicked() {
        notificationPrimerTrackingUtil.trackNotifyMeClick(getSiteSection(), ClickPosition.CENTER.position)
    }

    fun onOSNotificationPermissionDialogViewed() {
        notificationPrimerTrackingUtil.trackOSNotificationPermissionDialogImpression(getSiteSection())
    }

    fun onSkipNotifyClicked() {
        notificationPrimerTrackingUtil.trackSkipNotifyClick(getSiteSection(), ClickPosition.CENTER.position)
        navigateToNextScreen()
    }

    /**
     * Overwrites whatever state is current, including loaded or completed.
     */
    fun onToolbarDisabled() {
        _notificationPrimerViewState.value = NotificationPrimerViewState.ToolbarDisabled
    }

    fun setLaunchSource(notificationPrimerLaunchSource: NotificationPrimerLaunchSource?) {
        this.notificationPrimerLaunchSource = notificationPrimerLaunchSource
    }
}
