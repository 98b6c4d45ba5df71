/*
 * Contract for sending the LeadFormCTA experiment exposure; operator invoke lets callers write
 * useCase().
 */
package com.belvelix.realtor.experiment.domain

interface SendLeadFormCTAExposureUseCase {
    operator fun invoke()
}
