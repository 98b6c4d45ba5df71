/*
 * Wraps one nullable AddressData, used as the location of a HomeAvailableData.
 */
package com.obdato.functional.cdp.data.model

import com.obdato.functional.ldp.data.model.AddressData

data class LocationData(
    val address: AddressData?,
)
