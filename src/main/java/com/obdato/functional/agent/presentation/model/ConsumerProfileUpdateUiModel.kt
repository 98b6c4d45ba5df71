/*
 * Name and phone update fields, each null when omitted, with no email field.
 */
package com.obdato.functional.agent.presentation.model

data class ConsumerProfileUpdateUiModel(
    val firstName: String? = null,
    val lastName: String? = null,
    val phoneNumber: String? = null,
)
