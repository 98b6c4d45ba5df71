/*
 * Works out a photo card's branding visibility from the RMN feature flag and RMN connection state,
 * exposes it as a StateFlow, and builds seller and buyer attribution text.
 * updatePhotoBrandingCardVisibility replaces any running collection. Each emission passes
 * postConnected and the model to computeBrandingVisibility and stores the inverted result in the
 * state. buildSellersAttributionDisplay only converts its argument and touches no shared state.
 */
package com.belvelix.ldplib.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.ldplib.domain.model.photobrandingcard.PhotoBrandingCardModel
import com.belvelix.ldplib.domain.model.photobrandingcard.sellers.SellersTopAttributionDisplayModel
import com.belvelix.ldplib.domain.model.photobrandingcard.sellers.SellersTopAttributionModel
import com.belvelix.ldplib.presentation.model.PhotoBrandingCardUiState
import com.belvelix.realtor.common.ui.components.uimodels.reusable.TextUIModel
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase
import com.obdato.functional.agent.domain.model.RMNExperience
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PhotoBrandingCardViewModel @Inject constructor(
    private val rmnFlagUseCase: GetRMNFlagUseCase,
    private val rmnExperienceUseCase: RMNExperienceUseCase
) : ViewModel() {

    /**
     * Starting from a default state gives collectors a value before
     * updatePhotoBrandingCardVisibility is first called.
     */
    private val mutableUiState = MutableStateFlow(PhotoBrandingCardUiState())
    val uiState: StateFlow<PhotoBrandingCardUiState> = mutableUiState.asStateFlow()

    private var visibilityJob: Job? = null

    fun updatePhotoBrandingCardVisibility(model: PhotoBrandingCardModel) {
        visibilityJob?.cancel()
        // Each call cancels the previous collection; the new one runs until the next call or until
        // the ViewModel is cleared.
        // With the flag off, RMN connection is treated as false.
        visibilityJob = rmnFlagUseCase.invoke().flatMapLatest { isRMNFlagEnabled ->
            if (isRMNFlagEnabled) {
                rmnExperienceUseCase.invoke()
            } else {
                flowOf(RMNExperience(false, false))
            }
        }.onEach {
            val isVisible = computeBrandingVisibility(it.postConnected, model)
            // The state gets the negation of isVisible. For example, an off-market model gives
            // isVisible true, so PhotoBrandingCardUiState receives false.
            mutableUiState.value = PhotoBrandingCardUiState(!isVisible)
        }.launchIn(viewModelScope)
    }

    /**
     * Off-market models return true whatever the RMN state is. Otherwise all three conditions must
     * hold: for example, a for-sale listing with attribution allowed returns true when connected
     * and false when not.
     */
    private fun computeBrandingVisibility(
        isRMNConnected: Boolean,
        photoBrandingCardModel: PhotoBrandingCardModel
    ) =
        if (photoBrandingCardModel.isOffmarket) {
            true
        } else {
            isRMNConnected && photoBrandingCardModel.rmnListingAttribution &&
                    (photoBrandingCardModel.isPDP || photoBrandingCardModel.isForSale || photoBrandingCardModel.isBuilder)
        }

    /**
     * A null model, or a party whose name and broker name are both null, gives null for both of
     * that party's fields. Seller and buyer are decided independently.
     */
    fun buildSellersAttributionDisplay(
        sellersTopAttributionModel: SellersTopAttributionModel?
    ): SellersTopAttributionDisplayModel {
        // One present field is enough to build the pair; the absent one becomes "". For example,
        // name "A" with no broker name gives sellerAttributionName "A" and sellerAttributionBroker "".
        val sellerPair = if (sellersTopAttributionModel?.soldSeller?.name != null || sellersTopAttributionModel?.soldSeller?.withBrokerName != null) {
            TextUIModel(
                string = sellersTopAttributionModel?.soldSeller?.name ?: ""
            ) to TextUIModel(
                string = sellersTopAttributionModel?.soldSeller?.withBrokerName ?: ""
            )
        } else {
            null
        }
        // The buyer follows the same rule as the seller, using soldBuyer.
        val buyerPair = if (sellersTopAttributionModel?.soldBuyer?.name != null || sellersTopAttributionModel?.soldBuyer?.withBrokerName != null) {
            TextUIModel(
                string = sellersTopAttributionModel?.soldBuyer?.name ?: ""
            ) to TextUIModel(
                string = sellersTopAttributionModel?.soldBuyer?.withBrokerName ?: ""
            )
        } else {
            null
        }

        // Each field is null exactly when its pair is null, so name and broker are either both set
        // or both absent.
        return SellersTopAttributionDisplayModel(
            sellerAttributionName = sellerPair?.first,
            sellerAttributionBroker = sellerPair?.second,
            buyerAttributionName = buyerPair?.first,
            buyerAttributionBroker = buyerPair?.second
        )
    }
}
