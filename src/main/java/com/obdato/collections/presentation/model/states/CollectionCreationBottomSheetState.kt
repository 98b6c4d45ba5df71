/*
 * Models the states of a bottom sheet that creates or edits a collection: the form being shown, a
 * renamed or finished result, closing, and an idle start.
 */
package com.obdato.collections.presentation.model.states

import com.obdato.collections.domain.model.PropertyCollection
import com.obdato.collections.presentation.model.CollectionFieldUiObject
import com.obdato.collections.presentation.model.CollectionUiModel
import com.obdato.collections.presentation.model.events.CollectionCreationBottomSheetEvent

sealed class CollectionCreationBottomSheetState {
    /**
     * Holds the presentation model of the renamed collection, while Done holds the domain
     * PropertyCollection.
     */
    data class CollectionRenamed(val collection: CollectionUiModel) :
        CollectionCreationBottomSheetState()

    /**
     * The onSubmit event lets one form drive both flows. isEditFlow and the title and button Ints
     * have no defaults, so each caller must set them. collectionId stays null unless given.
     */
    data class DisplayingContent(
        val formFields: CollectionFieldUiObject = CollectionFieldUiObject.CollectionName(),
        val isCreateButtonLoading: Boolean = false,
        val title: Int,
        val buttonText: Int,
        val onSubmit: CollectionCreationBottomSheetEvent,
        val collectionId: String? = null,
        val isEditFlow: Boolean
    ) : CollectionCreationBottomSheetState()

    data class Done(val collection: PropertyCollection) : CollectionCreationBottomSheetState()

    data object Idle : CollectionCreationBottomSheetState() {
        override fun toString(): String = "Idle"
    }

    data object Close : CollectionCreationBottomSheetState() {
        override fun toString(): String = "Close"
    }

}
