/*
 * All four display strings for one property card row are required and never nullable.
 */
package com.obdato.functional.agent.presentation.model

data class PropertyCardRowModel(
    val photoUrl: String,
    val price: String,
    val propertyDetail: String,
    val address: String,
)
