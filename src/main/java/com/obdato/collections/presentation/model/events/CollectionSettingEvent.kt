/*
 * Closed set of collection-settings events, mostly singletons; Initialize is the only one that
 * carries data.
 */
package com.obdato.collections.presentation.model.events

sealed interface CollectionSettingEvent {
    data object Reinitialize : CollectionSettingEvent

    data object Dismiss : CollectionSettingEvent

    data object ConfirmDeleteCollection : CollectionSettingEvent

    data class Initialize(
        val collectionBottomSheetType: String,
        val collectionId: String?,
    ) : CollectionSettingEvent

    /**
     * Options only groups names; its members still implement CollectionSettingEvent, so an
     * exhaustive when must cover them too.
     */
    object Options {
        data object RenameCollection : CollectionSettingEvent

        data object CreateCollection : CollectionSettingEvent

        data object DeleteCollection : CollectionSettingEvent

        data object CreateSavedSearch : CollectionSettingEvent
    }
}
