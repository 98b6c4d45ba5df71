/*
 * Lambda-implementable callable taking a lead submission, which the consent manager runs after a
 * successful submit.
 */
package com.belvelix.leadform.forsalejepsen.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

fun interface SendLeadTrackingEventUseCase {
    operator fun invoke(leadModel: LeadSubmissionModel)
}
