/*
 * Contract for configuring a network component for a chosen Environment.
 */
package com.belvelix.data.network

import com.belvelix.domain.rdcdirectsend.model.Environment

interface NetworkInitializer {
    fun initialize(environment: Environment)
}
