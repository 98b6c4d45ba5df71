/*
 * Maps consenting parties to checkbox UI models by position. Only the first checkbox carries an
 * error message. It is also mandatory unless the product is Veterans United or Mortgage Research
 * Center Anywhere. Test tags embed the index so each checkbox can be located. The default list
 * holds one fallback party built from the private constants.
 */
package com.belvelix.leadform.jepsen.presentation.mapper

import com.belvelix.ldplib.domain.model.ConsentingPartyModel
import com.belvelix.leadform.jepsen.presentation.utils.ProductType
import com.belvelix.realtor.common.ui.components.uimodels.LeadFormCheckBoxUiModel
import javax.inject.Inject

class LeadFormTcpaCheckboxMapperImpl @Inject constructor() : LeadFormTcpaCheckboxMapper {

    /**
     * The fallback uses the same name for fullName and text and leaves both HTML fields empty.
     */
    override val defaultLeadCheckboxesList: List<ConsentingPartyModel> = listOf(
        ConsentingPartyModel(
            id = REALTOR_CHECKBOX_FALLBACK_ID,
            fullName = REALTOR_CHECKBOX_FALLBACK_NAME,
            text = REALTOR_CHECKBOX_FALLBACK_NAME,
            fullTextHtml = "",
            abbreviatedTextHtml = "",
        ),
    )

    override fun toPresentation(
        list: List<ConsentingPartyModel>,
        productType: String,
    ): List<LeadFormCheckBoxUiModel> {
        // Example: with "veterans-united" and two parties, neither box is mandatory and showP138
        // is false on both. With "default", index 0 is mandatory and both boxes show P138. Every
        // box is H2-mandatory.
        return list.mapIndexed { index, party ->
            LeadFormCheckBoxUiModel(
                id = party.id,
                text = party.fullName,
                isH2Mandatory = true,
                isMandatory = productType != ProductType.MORTGAGE_RESEARCH_CENTER_ANYWHERE.product &&
                    productType != ProductType.VETERANS_UNITED.product &&
                    index == 0,
                errorMessage = if (index == 0) REALTOR_CHECKBOX_ERROR_MESSAGE else "",
                baseTestTag = "leadform_consent_checkbox_base_$index",
                textTestTag = "leadform_consent_text_$index",
                checkMarkTestTag = "leadform_consent_checkbox_$index",
                showP138 = productType != ProductType.VETERANS_UNITED.product &&
                    productType != ProductType.MORTGAGE_RESEARCH_CENTER_ANYWHERE.product,
            )
        }
    }
}

/**
 * Used only for index 0; the other boxes get an empty message.
 */
private const val REALTOR_CHECKBOX_ERROR_MESSAGE = "homesite.example consent is required to proceed"

private const val REALTOR_CHECKBOX_FALLBACK_ID = "999"

private const val REALTOR_CHECKBOX_FALLBACK_NAME = "homesite.example (Sample Leads LLC)"
