/*
 * Contract for turning consenting parties into lead-form consent checkbox UI models, alongside a
 * default party list.
 */
package com.belvelix.leadform.jepsen.presentation.mapper

import com.belvelix.ldplib.domain.model.ConsentingPartyModel
import com.belvelix.leadform.jepsen.presentation.utils.ProductType
import com.belvelix.realtor.common.ui.components.uimodels.LeadFormCheckBoxUiModel

interface LeadFormTcpaCheckboxMapper {
    val defaultLeadCheckboxesList: List<ConsentingPartyModel>

    /**
     * productType is matched against ProductType.product strings.
     */
    fun toPresentation(
        list: List<ConsentingPartyModel>,
        productType: String = ProductType.DEFAULT.product
    ): List<LeadFormCheckBoxUiModel>
}
