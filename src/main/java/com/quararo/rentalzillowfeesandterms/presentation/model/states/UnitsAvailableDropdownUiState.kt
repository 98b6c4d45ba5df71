/*
 * Holds a units dropdown's options, current selections, preselected entry, and the handler that
 * receives a chosen option.
 */
package com.quararo.rentalzillowfeesandterms.presentation.model.states

data class UnitsAvailableDropdownUiState(
    val items: List<String>,
    val selectedItems: List<String>,
    val preSelectedItem: String,
    val onOptionSelected: (String) -> Unit
)
