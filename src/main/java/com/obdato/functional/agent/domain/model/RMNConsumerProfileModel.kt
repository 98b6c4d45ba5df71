/*
 * Wraps a single ConsumerProfile in a data class.
 */
package com.obdato.functional.agent.domain.model

data class RMNConsumerProfileModel(
    val profile: ConsumerProfile
)
