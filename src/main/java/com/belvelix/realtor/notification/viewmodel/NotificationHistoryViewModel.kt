/*
 * Backs the notification history screen with two LiveData streams: a loading state and the stacked
 * notification rows. getNotifications sets the loading state, refreshes and reads the rows on the
 * IO dispatcher, and then, back on the main thread, posts the rows before it marks loading
 * complete. Taps go through the launch-intent and click-tracking use cases. Dismiss and delete
 * pass ids to the legacy notifications repository on the IO dispatcher and post no new list.
 */
package com.belvelix.realtor.notification.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.database.room.table.StackedNotificationRoomModel
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.delegation.NotificationsManager
import com.belvelix.realtor.notification.domain.GetInAppNotificationsUseCase
import com.belvelix.realtor.notification.domain.GetNotificationLaunchIntentUseCase
import com.belvelix.realtor.notification.domain.TrackSmartNotificationClickUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsDatabaseRepo
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.claimhome.sellers.bridge.ClaimHomeParityFlowBridge
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The notification history screen's model: the in-app notifications stored for the member, and
 * the taps, dismissals and deletions made on them.
 */
@HiltViewModel
class NotificationHistoryViewModel @Inject constructor(
    private val notificationsManager: NotificationsManager,
    private val userStore: IUserStore,
    private val legacyNotificationsDatabaseRepo: LegacyNotificationsDatabaseRepo,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val claimHomeParityFlowBridge: ClaimHomeParityFlowBridge,
    private val getInAppNotificationsUseCase: GetInAppNotificationsUseCase,
    private val trackerManager: RDCTrackerManager,
    private val getLaunchIntentUseCase: GetNotificationLaunchIntentUseCase,
    private val trackSmartNotificationClickUseCase: TrackSmartNotificationClickUseCase,
) : ViewModel() {

    /**
     * IS_LOADING is set when a fetch starts, and LOADING_COMPLETE only after that fetch's rows are
     * posted.
     */
    enum class UiState {
        IS_LOADING,
        LOADING_COMPLETE
    }

    private val _uiState = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> = _uiState

    /**
     * Holds no value until the first fetch finishes, and is never null after that.
     */
    private val _data = MutableLiveData<List<StackedNotificationRoomModel>>()
    val data: LiveData<List<StackedNotificationRoomModel>> = _data

    /**
     * Fetches the member's notifications, then shows the stored list (empty when no member id is
     * stored).
     */
    fun getNotifications() {
        // Uses value, not postValue, so this must be called on the main thread.
        _uiState.value = UiState.IS_LOADING
        viewModelScope.launch {
            // Both calls run in order off the main thread; the manager's result is discarded, and
            // only the use case's rows are kept.
            val rows = withContext(Dispatchers.IO) {
                notificationsManager.getNotifications(updateCheckDate = true, displayNotifications = false)
                getInAppNotificationsUseCase.invoke()
            }
            // withContext returns to viewModelScope's main dispatcher, so value can be set
            // directly; a null result becomes an empty list.
            _data.value = rows.orEmpty()
            _uiState.value = UiState.LOADING_COMPLETE
        }
    }

    /**
     * False only when the store reports the user as neither a guest nor active.
     */
    fun isGuestOrActiveUser(): Boolean = userStore.isGuestUser() || userStore.isActiveUser()

    /**
     * Opens the screen of the tapped notifications, if they have one, and counts the tap of a
     * saved search's notification.
     */
    fun launchActivity(context: Context, notificationIds: List<String>, searchId: String?, extraIntentFlag: Int) {
        // The tap is tracked first, whether or not an intent follows; a null searchId is passed on
        // as is.
        trackSmartNotificationClickUseCase.invoke(searchId)
        // When the use case returns null, no activity starts.
        getLaunchIntentUseCase.invoke(notificationIds, extraIntentFlag)?.let { context.startActivity(it) }
    }

    fun dismissNotifications(notificationIds: List<String>) {
        // Does not reload data, so the shown list stays as it is until getNotifications runs
        // again.
        viewModelScope.launch(Dispatchers.IO) {
            legacyNotificationsDatabaseRepo.dismissNotifications(notificationIds)
        }
    }

    fun deleteNotifications(notificationIds: List<String>) {
        // Runs in viewModelScope, which is cancelled when the model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            legacyNotificationsDatabaseRepo.deleteNotifications(notificationIds)
        }
    }
}
