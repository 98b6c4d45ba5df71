/*
 * Three nullable fields, each defaulting to null, so any subset can be supplied.
 */
package com.obdato.functional.agent.domain.model

data class ConsumerProfileUpdateDomainModel(
    val firstName: String? = null,
    val lastName: String? = null,
    val phoneNumber: String? = null
)
