/*
 * Bundles the inputs for starting the tour flow: the property index, optional AE and LEX URL
 * parameters, and a mutable string-to-string map of lead-form values.
 */
package com.belvelix.leadform.rentalscheduletour.domain.model

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import java.util.HashMap

data class RentalScheduleATourInitializationData(
    val propertyIndex: PropertyIndex,
    val aeParams: AeParams?,
    val lexParams: LexParams?,
    val leadFormValues: HashMap<String, String>,
)
