/*
 * Gives the UI a red-button feature check. isRedButtonEnabled passes the property status to the
 * injected use case and returns its answer unchanged.
 */
package com.belvelix.ldplib.presentation.ui

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import com.belvelix.realtor.rdc_feature_flags.domain.models.PropertyStatus
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetLDPRedButtonConfigUseCase

class LdpViewFeatureViewModel @Inject constructor(
    private val getLDPRedButtonConfigUseCase: GetLDPRedButtonConfigUseCase,
) :ViewModel(){
    fun isRedButtonEnabled(propertyStatus: PropertyStatus): Boolean {
        return getLDPRedButtonConfigUseCase.invoke(propertyStatus)
    }
}
