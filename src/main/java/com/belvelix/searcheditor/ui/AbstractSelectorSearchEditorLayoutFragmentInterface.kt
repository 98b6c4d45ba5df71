/*
 * Lets a layout report and change whether its drop-down is showing.
 */
package com.belvelix.searcheditor.ui

interface AbstractSelectorSearchEditorLayoutFragmentInterface {
    fun isDropDownVisible(): Boolean
    fun setDropDownShowing(isShowing: Boolean)
}
