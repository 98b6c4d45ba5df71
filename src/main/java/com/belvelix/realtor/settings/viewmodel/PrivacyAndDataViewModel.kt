package com.belvelix.realtor.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvelix.domain.rdcdirectsend.RDCDirectSend
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.moveanalytictracking.SiteSection
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.IUserStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Shared by PrivacyAndDataActivity and its confirmation sheet: the sheet posts the answer here,
 * the activity reacts to it. The stored opt-out is posted once at start so the switch shows it.
 */
@HiltViewModel
class PrivacyAndDataViewModel @Inject constructor(
    private val userStore: IUserStore,
    private val rdcDirectSend: RDCDirectSend
) : ViewModel() {

    /** True while the "do not sell" opt-out is on, so switching it on again asks nothing. */
    var isSellPersonalInfoActivated: Boolean = userStore.isUserDataTrackingOptedOut()

    private val viewState = MutableLiveData<ViewState>(
        ViewState.UserDataTrackingOptIn(isSellPersonalInfoActivated)
    )

    fun getViewState(): LiveData<ViewState> = viewState

    fun onYesClick() {
        viewState.value = ViewState.OnYesClick
    }

    fun onNoClick() {
        viewState.value = ViewState.OnNoClick
    }

    /**
     * Stores the opt-out, hands it to direct-send tracking and reports the action.
     */
    fun trackEventsAndSetUserDataTracking(isOptIn: Boolean, action: Action, guid: String) {
        userStore.setUserDataTrackingOptOut(isOptIn)
        rdcDirectSend.setOptedOut(isOptIn)
        AnalyticEventBuilder()
            .setAction(action)
            .setSiteSection(SiteSection.SETTINGS.siteSection)
            .send()
        rdcDirectSend.trackEvent(action.name, mapOf(GUID_KEY to guid))
    }

    sealed class ViewState {
        object OnYesClick : ViewState()
        object OnNoClick : ViewState()
        data class UserDataTrackingOptIn(val isOptIn: Boolean) : ViewState()
    }

    private companion object {
        const val GUID_KEY = "guid"
    }
}
