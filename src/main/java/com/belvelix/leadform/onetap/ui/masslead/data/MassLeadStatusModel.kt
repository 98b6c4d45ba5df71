/*
 * Holds the title, message, optional subtitle, full-error flag and contacted properties for a mass
 * lead result, all defaulting to empty values.
 */
package com.belvelix.leadform.onetap.ui.masslead.data

import com.belvelix.realtor.common.ui.components.model.UiText

data class MassLeadStatusModel(
    val title: UiText = UiText.PlainText(""),
    val message: UiText = UiText.PlainText(""),
    val subtitle: UiText? = null,
    val isFullError: Boolean = false,
    val contactedProperties: List<ContactedPropertyModel> = emptyList(),
)
