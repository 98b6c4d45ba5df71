/*
 * Carries nullable name and phone fields for ConsumerRepository.updateConsumerProfile.
 */
package com.obdato.functional.agent.data.model

data class ConsumerProfileUpdateData(
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
)
