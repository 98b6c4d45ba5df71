/*
 * Exposes a disclaimer string from the remote experimentation config to the UI through LiveData.
 * Callers invoke onLoadDisclaimers. If the enable flag is set, it posts a loaded state that
 * carries the disclaimer text, and observers of viewState render it.
 */
package com.belvelix.realtor.bottombarnavigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvelix.realtor.legacyExperimentation.domain.ILegacyExperimentationRemoteConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DisclaimerViewModel @Inject constructor(
    private val experimentationRemoteConfig: ILegacyExperimentationRemoteConfig
) : ViewModel() {

    private val _viewState: MutableLiveData<ViewState> = MutableLiveData()
    val viewState: LiveData<ViewState> = _viewState

    fun onLoadDisclaimers() {
        // When the flag is off nothing is emitted, so viewState keeps its earlier value, or stays
        // unset if it was never assigned.
        if (experimentationRemoteConfig.isRealNamingDisclaimerEnabled) {
            // Assigning value directly means this must run on the main thread.
            _viewState.value = ViewState.NumberOneAppDisclaimerLoaded(experimentationRemoteConfig.numberOneAppDisclaimer)
        }

    }

    sealed class ViewState {
        data class NumberOneAppDisclaimerLoaded(val disclaimer: String) : ViewState()
    }

}
