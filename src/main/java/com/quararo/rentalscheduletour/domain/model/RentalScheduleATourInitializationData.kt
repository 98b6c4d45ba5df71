/*
 * Bundles a property index, nullable AeParams and LexParams, and a HashMap of lead form string
 * values into one data class with value equality and copy.
 */
package com.quararo.rentalscheduletour.domain.model

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import java.util.HashMap

data class RentalScheduleATourInitializationData(
    val propertyIndex: PropertyIndex,
    val aeParams: AeParams?,
    val lexParams: LexParams?,
    val leadFormValues: HashMap<String, String>
)
