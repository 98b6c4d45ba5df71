/*
 * Value type pairing an id and advertising opt-out with optional MLS fields and branding.
 */
package com.obdato.functional.agent.domain.model

data class ConnectedAgent(
    val optOutAdvertising: Boolean,
    val id: String,
    val connectedMlsLogo: String?,
    val connectedMlsSourceId: String?,
    val branding: Branding
)
