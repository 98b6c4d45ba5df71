/*
 * Turns a possibly null YMAL input data model into the YmalConsentInput type, filling each field
 * from the model.
 */
package com.belvelix.leadform.forsalejepsen.data.mapper

import com.belvelix.leadform.forsalejepsen.data.model.YMALInputDataModel
import com.belvelix.network.util.toOptional
import com.belvelix.realtor.type.HomeStatus
import com.belvelix.realtor.type.YmalConsentInput
import com.belvelix.realtor.type.YmalType
import javax.inject.Inject

class YMALInputMapper @Inject constructor() {

    fun fromDataModel(
        input: YMALInputDataModel?
    ): YmalConsentInput {

        return YmalConsentInput(
            property_id = input?.propertyId.orEmpty(),
            status = HomeStatus.safeValueOf(input?.status.orEmpty()).toOptional(),
            source_type = input?.sourceType.toOptional(),
            ymal_type = YmalType.entries.firstOrNull { it.rawValue == input?.ymalType }.toOptional()
        )
    }
}
