/*
 * Carries a list of contacted properties, a header toggle, and an address-click callback.
 */
package com.belvelix.leadform.onetap.ui.masslead.data

data class ContactedPropertiesSectionData(
    val properties: List<ContactedPropertyModel> = emptyList(),
    val showHeader: Boolean = true,
    val onAddressClick: (String) -> Unit = {}
)
