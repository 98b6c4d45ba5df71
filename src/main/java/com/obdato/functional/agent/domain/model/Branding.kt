/*
 * Immutable value grouping mls entries, broker, avatar, name and ids.
 */
package com.obdato.functional.agent.domain.model

data class Branding(
    val mls: List<MlsInfo>,
    val broker: BrokerInfo,
    val avatar: AvatarInfo,
    val fullName: String,
    val fulfillmentId: String?,
    val id: String,
)
