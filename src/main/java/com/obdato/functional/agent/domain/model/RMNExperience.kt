/*
 * Two independent flags, each false unless explicitly set at construction.
 */
package com.obdato.functional.agent.domain.model

data class RMNExperience(
    val postConnected: Boolean = false,
    val optOutAds: Boolean = false
)
