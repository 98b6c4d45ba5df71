/*
 * Contract for mapping a lead submission into YMAL input; a null return means no YMAL input is
 * produced.
 */
package com.belvelix.leadform.forsalejepsen.domain.mapper

import com.belvelix.leadform.forsalejepsen.data.model.YMALInputDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

interface YMALInputDomainToDataMapper {

    fun fromDomainModel(
        leadSubmissionModel: LeadSubmissionModel
    ): YMALInputDataModel?
}
