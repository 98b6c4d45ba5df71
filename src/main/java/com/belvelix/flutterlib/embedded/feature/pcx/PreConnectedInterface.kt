package com.belvelix.flutterlib.embedded.feature.pcx

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

/**
 * Told by PcxExtension when a lead is submitted from the pre-connected flow that launched with it.
 */
interface PreConnectedInterface {
    fun onLeadSubmitted(propertyIndex: PropertyIndex)
}
