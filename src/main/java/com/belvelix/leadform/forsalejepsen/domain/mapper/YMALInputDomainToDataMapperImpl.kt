/*
 * Turns a lead submission into a YMALInputDataModel, or returns null for new-plan and new-plan
 * spec home leads, pairing the property's available id with three fixed strings.
 */
package com.belvelix.leadform.forsalejepsen.domain.mapper

import com.belvelix.leadform.forsalejepsen.data.model.YMALInputDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import javax.inject.Inject

private const val FOR_SALE = "for_sale"

private const val MLS = "mls"

private const val PROPERTY = "property"

class YMALInputDomainToDataMapperImpl @Inject constructor() : YMALInputDomainToDataMapper {

    override fun fromDomainModel(model: LeadSubmissionModel): YMALInputDataModel? {
        if (model.isNewPlan || model.isNewPlanSpecHome) {
            return null
        }
        // A missing property index or available id becomes an empty string, so the model is still
        // built.
        return YMALInputDataModel(
            model.propertyIndex?.availableId ?: "",
            FOR_SALE,
            MLS,
            PROPERTY
        )
    }

}
