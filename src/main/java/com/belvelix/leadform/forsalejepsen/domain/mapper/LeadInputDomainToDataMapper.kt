/*
 * Contract for turning a domain lead submission into the data-layer inquiry submission input;
 * implementations fix the method and type.
 */
package com.belvelix.leadform.forsalejepsen.domain.mapper

import com.belvelix.leadform.forsalejepsen.data.model.InquirySubmissionInputDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

interface LeadInputDomainToDataMapper {

    fun fromDomainModel(leadSubmissionModel: LeadSubmissionModel): InquirySubmissionInputDataModel
}
