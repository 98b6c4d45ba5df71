/*
 * Describes the entries of a collection settings action list. Each option pairs a label, the
 * CollectionSettingEvent sent when it is chosen, and a tag for finding it in UI tests. Every
 * subclass gives all three as constructor defaults, so a no-argument instance is the standard
 * entry while a caller can still override any field.
 */
package com.obdato.collections.presentation.model

import com.obdato.collections.R
import com.obdato.collections.presentation.model.events.CollectionSettingEvent

sealed class CollectionSettingOptions {
    /**
     * Holds a string resource id, not the label text itself.
     */
    abstract val title: Int
    abstract val event: CollectionSettingEvent
    /**
     * These tags must stay unique and stable, because tests look entries up by them.
     */
    abstract val testTag: String

    data class RenameCollection(
        override val title: Int = R.string.rename_collection,
        override val event: CollectionSettingEvent = CollectionSettingEvent.Options.RenameCollection,
        override val testTag: String = "rmn_collections_action_list_bottomsheet_rename_collection"
    ) : CollectionSettingOptions()

    data class CreateSaveSearch(
        override val title: Int = R.string.create_saved_search,
        override val event: CollectionSettingEvent = CollectionSettingEvent.Options.CreateSavedSearch,
        override val testTag: String = "rmn_collections_action_list_bottomsheet_create_and_Save_search"
    ) : CollectionSettingOptions()

    data class DeleteCollection(
        override val title: Int = R.string.delete_collection,
        override val event: CollectionSettingEvent = CollectionSettingEvent.Options.DeleteCollection,
        override val testTag: String = "rmn_collections_action_list_bottomsheet_delete_collection"
    ) : CollectionSettingOptions()

    data class CreateCollection(
        override val title: Int = R.string.create_collection,
        override val event: CollectionSettingEvent = CollectionSettingEvent.Options.CreateCollection,
        override val testTag: String = "rmn_collections_action_list_bottomsheet_create_collection"
    ) : CollectionSettingOptions()
}
