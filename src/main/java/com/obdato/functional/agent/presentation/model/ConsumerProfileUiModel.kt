/*
 * Carries a consumer's name, phone and email, each of which may be absent.
 */
package com.obdato.functional.agent.presentation.model

data class ConsumerProfileUiModel(
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val emailAddress: String?,
)
