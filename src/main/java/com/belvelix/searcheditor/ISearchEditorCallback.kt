/*
 * Implemented by the editor's host to answer suggestion and preview requests, to run a search and
 * optionally close the editor, and to close it with or without a dialog.
 */
package com.belvelix.searcheditor

interface ISearchEditorCallback {
    fun requestLocationSuggestions(locationString: String,
                                   searchEditorInterface: ISearchEditor)

    fun runPreviewSearch(searchEditorSelections: SearchEditorSelections,
                         searchEditorInterface: ISearchEditor)

    fun runSearch(searchEditorSelections: SearchEditorSelections,
                  closeEditor: Boolean)

    fun close(showDialog: Boolean)
}
