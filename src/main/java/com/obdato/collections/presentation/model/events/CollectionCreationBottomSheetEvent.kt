/*
 * Lists the actions a bottom sheet for creating or renaming a collection can emit, from setup and
 * typing to submit and dismissal.
 */
package com.obdato.collections.presentation.model.events

/**
 * Not sealed, so a when over these events must carry an else branch.
 */
interface CollectionCreationBottomSheetEvent {
    data object OnCreateCollection : CollectionCreationBottomSheetEvent
    data class FieldUpdate(val name: String) : CollectionCreationBottomSheetEvent
    /**
     * collectionId is nullable, so handlers must cope with a missing id.
     */
    data class Initialize(val isEditFlow: Boolean, val collectionId: String?) : CollectionCreationBottomSheetEvent
    data object OnRenameCollection : CollectionCreationBottomSheetEvent
    data object Reinitialize : CollectionCreationBottomSheetEvent
    data object OnDismiss : CollectionCreationBottomSheetEvent
}
