/*
 * Decides, for each property, whether its brokered-by section should show. It combines a
 * feature-flag flow with an experience flow and publishes the result to a LiveData kept per
 * property id.
 */
package com.belvelix.androidlib.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.androidlib.presentation.model.RealEstateListingUiState
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.obdato.functional.agent.domain.model.RMNExperience
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RealEstateListingViewModel @Inject constructor(
    private val getRMNFlagUseCase: GetRMNFlagUseCase,
    private val rmnExperienceUseCase: RMNExperienceUseCase,
) : ViewModel() {

    /**
     * One LiveData per property id, created on first update. The shown code only adds entries and
     * never removes them.
     */
    private val sectionLiveDataMap: MutableMap<String, MutableLiveData<RealEstateListingUiState>> = mutableMapOf()

    fun updateBrokeredBySection(model: RealtyEntity) {
        // Without a property id, nothing is collected or published. Each call starts a new
        // collection in viewModelScope, which ends when the ViewModel is cleared.
        model.property_id?.let { propertyId ->
            getRMNFlagUseCase.invoke()
                .flatMapLatest { isRMNFlagOn ->
                    if (isRMNFlagOn) rmnExperienceUseCase()
                    else flowOf(RMNExperience(false, false))
                }
                .onEach { experience ->
                    val isRMNListingAttributionApplied =
                        experience.postConnected && model.rmnListingAttribution && (
                                model.isForSale ||
                                        model.isOffMarket ||
                                        model.isSold ||
                                        model.isBuilder
                                )
                    // Example: postConnected true, rmnListingAttribution true and isSold true mean
                    // attribution applies, so showBrokeredBy becomes false. If
                    // rmnListingAttribution is false, showBrokeredBy is true whatever the listing
                    // status.
                    sectionLiveDataMap.getOrPut(propertyId) { MutableLiveData() }.value =
                        RealEstateListingUiState(showBrokeredBy = !isRMNListingAttributionApplied)
                }.launchIn(viewModelScope)
        }
    }
}
