/*
 * Holds a dropdown's content along with mutable preselection, title and error display state.
 */
package com.belvelix.realtor.common.ui.components.dropdown.model

data class LabeledDropdownModel(
    val contentModel: DropdownContentModel,
    var preSelectedItem: String = "",
    var stateError: Boolean = false,
    var title: String = "",
    var errorText: String = ""
)
