package com.belvelix.searcheditor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belvelix.realtor_core.javalib.model.domain.enums.SelectorEnum
import com.belvelix.searcheditor.SearchEditorSelections

/**
 * Base of the search editor's tabs: inflates the tab's layout and holds the selections the tab
 * edits, the selectors it must hide and the editor that hosts it.
 */
abstract class AbstractSearchEditorTabFragment : Fragment() {

    /**
     * The tab's root view, null until onCreateView has run.
     */
    protected var topLevelView: View? = null

    protected var editorSelections: SearchEditorSelections = SearchEditorSelections()

    val searchEditorSelections: SearchEditorSelections
        get() = editorSelections

    private var hiddenSelectors: List<Class<out SelectorEnum?>?>? = null

    /**
     * The selectors the host asked to hide, as their SelectorEnum classes.
     */
    @Suppress("UNCHECKED_CAST")
    protected val hiddenSelectorsEnum: List<Class<out SelectorEnum>>?
        get() = hiddenSelectors?.mapNotNull { it as Class<out SelectorEnum>? }

    var editorCallback: ISearchEditorTabCallback? = null

    protected abstract val layoutId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        topLevelView = inflater.inflate(layoutId, container, false)
        return topLevelView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        topLevelView = null
    }

    fun setSearchEditorSelections(searchEditorSelections: SearchEditorSelections) {
        editorSelections = searchEditorSelections
    }

    fun setHiddenSelectors(hiddenSelectors: List<Class<out SelectorEnum?>?>?) {
        this.hiddenSelectors = hiddenSelectors
    }

    abstract fun setIncreaseSearchAreaVisible(visible: Boolean)

    abstract fun setLocationSuggestions(locationSuggestions: Array<String>)

    abstract fun setStrokedRadioButtons(stroked: Boolean)

    abstract fun setAutomationFieldVisible(visible: Boolean)

    /**
     * Shows the held selections in the tab's views.
     */
    abstract fun populateSearchEditorSelections()

    /**
     * Returns true when the tab handled the back press itself.
     */
    abstract fun onBackPressed(): Boolean

    /**
     * Called after the editor reset the selections.
     */
    abstract fun notifyReset()

    /**
     * Shows or hides the selectors that depend on the selections, e.g. the New York ones.
     */
    abstract fun reconfigureFilters()

    /**
     * The editor that hosts the tab.
     */
    interface ISearchEditorTabCallback {
        fun closeAndRunSearch(searchEditorSelections: SearchEditorSelections)
        fun notifyIdTextValid(valid: Boolean)
        fun onSelectionsChanged(searchEditorSelections: SearchEditorSelections)
    }
}
