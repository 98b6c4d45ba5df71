/*
 * Groups agent display fields, all held as non-null strings.
 */
package com.belvelix.ldplib.presentation.model

data class AgentModel(
    val name: String,
    val agentPhotoUrl: String,
    val address: String,
    val homesSoldNearby: String,
)
