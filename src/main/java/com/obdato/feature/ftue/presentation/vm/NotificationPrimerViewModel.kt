/*
 * Drives the notification primer screen through a single state flow that starts as loading.
 * loadNotificationPrimer completes straight away when OS notifications are already on. Otherwise
 * it collects the experiment flow and maps each emission into a loaded UI model. User actions send
 * their analytics through NotificationPrimerTrackingUtil, tagged with the launch source's site
 * section. Allow, deny and skip then move the state to SelectionCompleted. launchSource is set
 * from outside, and calls made while it is null are tagged with an empty site section.
 */
package com.obdato.feature.ftue.presentation.vm

import androidx.lifecycle.ViewModel

import com.belvelix.realtor.rdc_marketing.domain.model.NotificationInfo
import com.belvelix.realtor.rdc_marketing.notifications.emitter.NotificationsUpdateEmitter
import com.belvelix.realtor_core.extensions.launch
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition
import com.obdato.feature.ftue.domain.usecase.GetNotificationPrimerExperimentUseCase
import com.obdato.feature.ftue.mapper.NotificationPrimerUiMapper
import com.obdato.feature.ftue.presentation.model.NotificationPrimerLaunchSource
import com.obdato.feature.ftue.presentation.model.states.NotificationPrimerViewState
import com.obdato.feature.ftue.presentation.util.NotificationPrimerTrackingUtil

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class NotificationPrimerViewModel @Inject constructor(
    private val getNotificationPrimerExperimentUseCase: GetNotificationPrimerExperimentUseCase,
    private val uiMapper: NotificationPrimerUiMapper,
    private val notificationPrimerTrackingUtil: NotificationPrimerTrackingUtil,
    private val notificationUpdateEmitter: NotificationsUpdateEmitter
) : ViewModel() {

    /**
     * The screen starts as loading until loadNotificationPrimer replaces the state.
     */
    private val mutableState = MutableStateFlow<NotificationPrimerViewState>(NotificationPrimerViewState.NotificationPrimerLoading)
    val state: StateFlow<NotificationPrimerViewState> = mutableState
    var launchSource: NotificationPrimerLaunchSource? = null

    /**
     * A getter rather than a stored value, so each tracking call reads the launchSource current at
     * that moment.
     */
    private val launchSourceValue get() = launchSource?.siteSection.orEmpty()

    private fun emitSelectionCompleted() {
        mutableState.value = NotificationPrimerViewState.SelectionCompleted
    }

    fun emitToolbarDisabled() {
        mutableState.value = NotificationPrimerViewState.ToolbarDisabled
    }

    fun onNotificationsAllowed() {
        notificationPrimerTrackingUtil.trackPermissionAllowed(launchSourceValue)
        // Allowing from the primer records an opt-in with "realtime" frequency under the "ftue"
        // flow, next to the dialog click event.
        notificationPrimerTrackingUtil.trackOptedIn(FTUE_OPT_IN_FLOW, "realtime")
        emitSelectionCompleted()
    }

    fun loadNotificationPrimer(
        areOSNotificationsEnabled: Boolean,
        ftueUserIntent: String
    ) {
        launch {
            if (areOSNotificationsEnabled) {
                mutableState.value = NotificationPrimerViewState.SelectionCompleted
            } else {
                // Each emission from the experiment flow replaces the state with a newly mapped
                // loaded model, so the last emission decides what is shown.
                getNotificationPrimerExperimentUseCase().collect { experiment ->
                    mutableState.value = NotificationPrimerViewState.NotificationPrimerLoaded(
                        uiMapper.mapToUiModel(experiment, ftueUserIntent)
                    )
                }
            }
        }
    }

    fun onNotificationsDenied() {
        notificationPrimerTrackingUtil.trackPermissionDenied(launchSourceValue)
        // A denial is logged twice, once as the dialog button click and once as a denied result
        // for the "ftue" flow.
        notificationPrimerTrackingUtil.trackDenied(FTUE_OPT_IN_FLOW)
        emitSelectionCompleted()
    }

    fun onPrimerShown() {
        // The impression goes first because trackImpression also sets the Braze seen flag.
        notificationPrimerTrackingUtil.trackImpression(launchSourceValue)
        // Records that the user has seen the primer, separately from the Braze seen flag set by
        // trackImpression.
        notificationUpdateEmitter.updateCurrentNotificationsInfo(
            NotificationInfo(hasSeenNotificationPrimer = true)
        )
    }

    fun onNotifyMeClicked() {
        notificationPrimerTrackingUtil.trackNotifyMeClicked(launchSourceValue, ClickPosition.CENTER.value)
    }

    fun onPrimerImpression() {
        // Despite the name, this logs the OS permission dialog impression, not the primer
        // impression that onPrimerShown sends.
        notificationPrimerTrackingUtil.trackPermissionDialogImpression(launchSourceValue)
    }

    fun onSkipClicked() {
        notificationPrimerTrackingUtil.trackSkipNotifyClicked(launchSourceValue, ClickPosition.CENTER.value)
        // Skipping is recorded as a denial under the same flow as refusing the OS dialog, and it
        // also completes the selection.
        notificationPrimerTrackingUtil.trackDenied(FTUE_OPT_IN_FLOW)
        emitSelectionCompleted()
    }

    companion object {
        private const val FTUE_OPT_IN_FLOW = "ftue"
    }
}
