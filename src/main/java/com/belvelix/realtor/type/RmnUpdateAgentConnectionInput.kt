/*
 * Carries the id of an agent connection and its new status; both fields are required.
 */
package com.belvelix.realtor.type

data class RmnUpdateAgentConnectionInput (
        val id: String,
        val status: RmnConnectionStatus
)
