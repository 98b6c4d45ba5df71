/*
 * Models every state of the collection settings screen as a closed set that a `when` can match in
 * full. Idle, Deleted, Done and the two sheet triggers carry no data. NavigatingTo carries the
 * Intent to launch, Error an optional message, and the delete modal the collection id it targets.
 */
package com.obdato.collections.presentation.model.states

import android.content.Intent
import com.obdato.collections.presentation.model.CollectionSettingOptions

sealed class CollectionSettingState {
    data object Idle : CollectionSettingState()
    data object Deleted : CollectionSettingState()
    data object Done: CollectionSettingState()
    data object ShowingRenameCollectionBottomSheet: CollectionSettingState()
    data object ShowingCreateCollection: CollectionSettingState()
    data class NavigatingTo(val intent: Intent): CollectionSettingState()
    data class Error(val message: String?) : CollectionSettingState()
    data class ShowingDeleteCollectionModal(val collectionId: String) : CollectionSettingState()
    /**
     * Base for both content variants, so a renderer can read the title, collection id and option
     * list without knowing which variant it holds.
     */
    sealed class DisplayingContent : CollectionSettingState() {
        abstract val title: Int
        abstract val options: List<CollectionSettingOptions>
        abstract val collectionId: String
    }
    /**
     * By default, rename comes before delete; passing options replaces both.
     */
    data class DisplayingCollectionSettingsContent(
        override val title: Int,
        override val collectionId: String,
        override val options: List<CollectionSettingOptions> = listOf(
            CollectionSettingOptions.RenameCollection(),
            CollectionSettingOptions.DeleteCollection(),
        )
    ) : DisplayingContent()
    /**
     * By default, create collection comes before create saved search.
     */
    data class DisplayingCreateCollectionContent(
        override val title: Int,
        override val collectionId: String,
        override val options: List<CollectionSettingOptions> = listOf(
            CollectionSettingOptions.CreateCollection(),
            CollectionSettingOptions.CreateSaveSearch(),
        )
    )  : DisplayingContent()
}
