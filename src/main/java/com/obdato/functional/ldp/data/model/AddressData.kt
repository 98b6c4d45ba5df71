/*
 * Address record in which every field is optional and defaults to null.
 */
package com.obdato.functional.ldp.data.model

data class AddressData (
    val line: String? = null,
    val city: String? = null,
    val stateCode: String? = null,
    val postalCode: String? = null,
    val state: String? = null,
    val country: String? = null
)
