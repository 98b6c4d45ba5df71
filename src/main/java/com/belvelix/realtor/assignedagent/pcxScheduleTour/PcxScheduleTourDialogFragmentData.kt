package com.belvelix.realtor.assignedagent.pcxScheduleTour

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import java.io.Serializable

/**
 * Wrapper object for data to be passed to pcx schedule tour.
 */
data class PcxScheduleTourDialogFragmentData(
    val propertyIndex: PropertyIndex
) : Serializable
