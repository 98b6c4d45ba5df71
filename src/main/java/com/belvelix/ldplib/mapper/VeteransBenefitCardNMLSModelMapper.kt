package com.belvelix.ldplib.mapper

import android.content.Context
import com.belvelix.ldplib.getListingPropertyStatus
import com.belvelix.ldplib.isVeteransBenefitCardDisabled
import com.belvelix.ldplib.isVeteransBenefitEligible
import com.belvelix.ldplib.supportsVeteransBenefits
import com.belvelix.ldplib.data.mapper.VeteranLinksDataModelMapper
import com.belvelix.ldplib.model.VeteransBenefitCardNMLSModel
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.obdato.android.lib.R

/**
 * Builds the veterans benefit card from the listing detail, with text from Android resources.
 */
class VeteransBenefitCardNMLSModelMapper(
    private val context: Context,
    private val experimentationManager: ExperimentationManager
) {
    /***
     * This method returns VeteransBenefitCardNMLSModel to be consumed by the LDP Compose View
     *
     * @param getHomeQueryResponse: Response from the query GetListingDetail
     * @return returns an object of class VeteransBenefitCardNMLSModel, which has all the required parameters to display the veterans benefit section
     */
    fun toCardModel(getHomeQueryResponse: GetListingDetailQuery.Home): VeteransBenefitCardNMLSModel {

        // The title argument and button text both come from this links model.
        val urlsModel = VeteranLinksDataModelMapper.toVeteranLinksModel(getHomeQueryResponse)

        // propertyStatus is the listing's own status. The card shows
        // only when the listing is eligible, supports veterans benefits, and the experiment has
        // not disabled the card.
        return VeteransBenefitCardNMLSModel(
            propertyStatus = getHomeQueryResponse.getListingPropertyStatus(),
            veteransCardMainText = context.resources.getString(R.string.veterans_benefit_card_dynamic_main_text,urlsModel.cardUrl),
            veteransBenefits = context.resources.getStringArray(R.array.veterans_homebuyer_benefits).toList(),
            getPreApprovedUrl =  urlsModel.cardButtonUrl,
            isVeteransCardNMLSEligible = getHomeQueryResponse.isVeteransBenefitEligible() && getHomeQueryResponse.supportsVeteransBenefits() && !experimentationManager.isVeteransBenefitCardDisabled()
        )
    }

}
