/*
 * Wraps one property with its own modifier and an address-click callback that takes a String.
 */
package com.belvelix.leadform.onetap.ui.masslead.data

import androidx.compose.ui.Modifier

data class ContactedPropertyRowData(
    val property: ContactedPropertyModel,
    val modifier: Modifier = Modifier,
    val onAddressClick: (String) -> Unit = {}
)
