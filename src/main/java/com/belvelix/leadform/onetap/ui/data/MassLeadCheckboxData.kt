package com.belvelix.leadform.onetap.ui.data

/**
 * Checkbox state and actions for mass lead submission property cards.
 *
 * @param isChecked Whether the checkbox is checked
 * @param onCheckedChange Callback when checkbox state changes
 */
data class MassLeadCheckboxData(
    val isChecked: Boolean,
    val onCheckedChange: (Boolean) -> Unit = {}
)
