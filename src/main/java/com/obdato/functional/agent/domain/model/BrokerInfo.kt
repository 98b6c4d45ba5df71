/*
 * Immutable broker details; unlike Branding's, its fulfillmentId is never null.
 */
package com.obdato.functional.agent.domain.model

data class BrokerInfo(
    val logo: String,
    val name: String,
    val website: String,
    val fulfillmentId: String,
)
