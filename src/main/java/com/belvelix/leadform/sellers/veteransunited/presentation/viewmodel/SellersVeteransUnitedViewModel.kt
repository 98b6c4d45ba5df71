/*
 * Exposes a veterans-united card model to the UI, read from the injected card data when Hilt
 * builds this view model.
 */
package com.belvelix.leadform.sellers.veteransunited.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.belvelix.realtor.common.ui.components.uimodels.offmarket.veteransunited.VeteransUnitedCardData
import com.belvelix.realtor.common.ui.components.uimodels.offmarket.veteransunited.VeteransUnitedCardModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SellersVeteransUnitedViewModel @Inject constructor(
    veteransUnitedCardData: VeteransUnitedCardData,
) : ViewModel() {

    /**
     * Read once at construction, so every access returns the same model for this view model's
     * lifetime.
     */
    val sellersVeteransUnitedCardModel: VeteransUnitedCardModel = veteransUnitedCardData.getData()
}
