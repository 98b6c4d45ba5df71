/*
 * Declares the operations a search editor exposes to its host: tab choice, per-tab selections and
 * hidden selector classes, location suggestions, preview result count and visibility flags.
 * ISearchEditorCallback passes the editor back with each suggestion or preview request, so the
 * host can reply through setLocationSuggestions or setPreviewSearchNumResults.
 */
package com.belvelix.searcheditor

import com.belvelix.realtor_core.javalib.model.domain.enums.SelectorEnum

interface ISearchEditor {
    var currentTab: SearchEditorTabHolder.Tab
    fun setIncreaseSearchAreaVisible(visible: Boolean)
    fun setLocationSuggestions(locationSuggestions: Array<String>?)
    fun setStrokedRadioButtons(stroked: Boolean)
    fun setSearchEditorCallback(searchEditorInterface: ISearchEditorCallback)
    fun setTabSearchEditorSelections(tab: SearchEditorTabHolder.Tab, searchEditorSelections: SearchEditorSelections?)
    fun setSupportedSearchEditorTabs(searchEditorTabs: List<SearchEditorTabHolder.Tab?>)
    fun hideSearchEditorTabSelectors(searchEditorTab: SearchEditorTabHolder.Tab,
                                     selectors: List<Class<out SelectorEnum?>?>)

    fun setAutomationFieldVisible(visible: Boolean)
    fun setPreviewSearchNumResults(numResults: Int)
    fun reconfigureFilters()
}
