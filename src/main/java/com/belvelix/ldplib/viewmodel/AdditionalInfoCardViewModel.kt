/*
 * Decides which branding and attribution blocks an additional-info card shows and publishes that
 * as LiveData. Each updateBrandingSection call works out the agent and office flags once from the
 * model. It then follows the RMN feature flag: when the flag is on, the RMN experience stream
 * drives updates; when it is off, a single disconnected experience is used. On every emission it
 * decides whether RMN attribution replaces the agent section and writes a new state.
 */
package com.belvelix.ldplib.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.ldplib.domain.model.AdditionalInfoCardModel
import com.belvelix.ldplib.mapper.MapAdditionalInfoCardModelToCondensedAttributionUiData
import com.belvelix.ldplib.presentation.model.AdditionalInfoCardUiState
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase
import com.belvelix.realtor_core.javalib.model.domain.enums.InternetListingServiceType
import com.obdato.functional.agent.domain.model.RMNExperience
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class AdditionalInfoCardViewModel @Inject constructor(
    private val rmnFlagUseCase: GetRMNFlagUseCase,
    private val rmnExperienceUseCase: RMNExperienceUseCase,
    private val condensedAttributionMapper: MapAdditionalInfoCardModelToCondensedAttributionUiData
) : ViewModel() {

    /**
     * This is written only from the collection started in updateBrandingSection, so it has no
     * value until the first call emits.
     */
    private val mutableUiState =
        MutableLiveData<AdditionalInfoCardUiState>()

    val uiState: LiveData<AdditionalInfoCardUiState>
        get() = mutableUiState

    private var brandingJob: Job? = null

    /**
     * Each call cancels the previous collection and starts another in viewModelScope that runs
     * until the next call or until the ViewModel is cleared, and it writes uiState.
     */
    fun updateBrandingSection(additionalInfoCardModel: AdditionalInfoCardModel) {
        // The agent section needs a branding agent and must not be a rental with a known
        // listing-service type. For example, a rental whose ilsAttributionType is not UNKNOWN
        // hides it even when an agent is present.
        val shouldShowBrandingAgentSection =
            additionalInfoCardModel.brandingAgent != null && !hasKnownListingService(
                additionalInfoCardModel
            )

        val shouldShowBrandingOfficeSection = additionalInfoCardModel.brandingAgentOffice != null

        // Cancelling before reassigning stops an older collection, with its older model, from
        // still writing uiState.
        brandingJob?.cancel()
        // flatMapLatest drops the current experience stream whenever the flag emits again, so only
        // the latest flag value drives the state.
        brandingJob = rmnFlagUseCase.invoke().flatMapLatest { isRMNFlagEnabled ->
            if (isRMNFlagEnabled) {
                rmnExperienceUseCase.invoke()
            } else {
                flowOf(RMNExperience(false, false))
            }
        }.onEach {
            // RMN attribution needs a connected RMN experience, a listing that allows RMN
            // attribution, and one of PDP, for-sale or builder.
            val shouldShowRMNAttribution = it.postConnected
                    && additionalInfoCardModel.rmnListingAttribution
                    && (additionalInfoCardModel.isPDP
                    || additionalInfoCardModel.isForSale
                    || additionalInfoCardModel.isBuilder)

            // RMN attribution wins over the agent section. For example, an agent section that
            // would show, combined with attribution true, gives false here.
            val shouldShowBrandingAgentUI = shouldShowBrandingAgentSection && !shouldShowRMNAttribution

            // The mapper runs only when attribution is shown. Otherwise the condensed data is
            // null.
            val condensedAttributionUiData = if (shouldShowRMNAttribution) {
                condensedAttributionMapper.map(additionalInfoCardModel)
            } else {
                null
            }

            // viewModelScope runs on the main dispatcher, so setting value directly here is
            // allowed.
            mutableUiState.value = AdditionalInfoCardUiState(
                shouldShowBrandingAgentUI,
                shouldShowBrandingOfficeSection,
                condensedAttributionUiData
            )
        }.launchIn(viewModelScope)
    }

    private fun hasKnownListingService(
        additionalInfoCardModel: AdditionalInfoCardModel
    ): Boolean {
        return additionalInfoCardModel.isRental &&
                additionalInfoCardModel.ilsAttributionType !=
                InternetListingServiceType.UNKNOWN
    }
}
