/*
 * Holds the single event that asks the editor to recheck rent-tab visibility.
 */
package com.belvelix.realtor.search.editor.viewmodel

sealed class RealtorSearchEditorUiEvent {
    data object CheckRentTabVisibility : RealtorSearchEditorUiEvent()
}
