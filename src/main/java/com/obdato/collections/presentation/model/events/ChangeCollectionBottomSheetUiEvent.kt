/*
 * Lists the user actions a bottom sheet for changing a property's collections can emit. Because
 * the interface is sealed, a when over it needs no else branch.
 */
package com.obdato.collections.presentation.model.events

sealed interface ChangeCollectionBottomSheetUiEvent {
    data object Submit : ChangeCollectionBottomSheetUiEvent
    data class OnCollectionCheckChanged(val collectionId: String, val isChecked: Boolean) : ChangeCollectionBottomSheetUiEvent
    data class Initialize(val propertyId: String) : ChangeCollectionBottomSheetUiEvent
}
