/*
 * Drives a selector tab of the search editor. onViewCreated wires the location field's suggestion
 * adapter, the commute-time section held by the view model and a click listener on each row that
 * has a SearchEditorSelectorConfig, then lets the subclass hide rows and shows the current
 * selections. Picking options in a row's dialog writes them into the shared editorSelections,
 * refreshes every row's description and reports the change to editorCallback. View updates go
 * through topLevelView and do nothing while no view exists, so the stroke style and commute
 * options set earlier are only stored and are applied in onViewCreated.
 */
package com.belvelix.searcheditor.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.annotation.IdRes
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.belvelix.androidlib.dialog.ISelectorCallback
import com.belvelix.androidlib.dialog.SelectorDialogFragment
import com.belvelix.androidlib.util.EnumStringer
import com.belvelix.realtor_core.javalib.model.responses.GooglePlace
import com.belvelix.searcheditor.CommuteEditorOptions
import com.belvelix.searcheditor.R
import com.belvelix.searcheditor.fragment.enums.SearchEditorSelectorConfig
import com.belvelix.searcheditor.ui.FancyRadioView
import com.belvelix.searcheditor.ui.SearchEditorRowView
import com.belvelix.searcheditor.viewmodel.AbstractSearchEditorTabViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Base of the buy, rent and sold tabs: a list of selector rows, each tied to a
 * SearchEditorSelectorConfig, and the commute-time section. Subclasses hide the rows that do not
 * apply to their kind of search in configureFilters.
 */
@AndroidEntryPoint
abstract class AbstractSelectorSearchEditorTabFragment : Hilt_AbstractSelectorSearchEditorTabFragment() {

    /**
     * Obtained through the Hilt default factory that the base class supplies, which builds the
     * view model with its injected SearchEditorCommuteTime.
     */
    private val viewModel: AbstractSearchEditorTabViewModel by viewModels()

    /**
     * Subclasses read this in configureFilters, which runs only from onViewCreated here, so a
     * change shows when the view is next created.
     */
    protected var isIncreaseSearchViewVisible: Boolean = false
        private set

    /**
     * Kept so that a stroke style set before the view exists is applied in onViewCreated.
     */
    private var isStrokedRadioButtons: Boolean = false
    /**
     * Null until a view with a location field exists; while it is null, setLocationSuggestions
     * drops the suggestions instead of queuing them.
     */
    private var locationAdapter: ArrayAdapter<String>? = null

    /**
     * The commute options the user picked, null while no destination is chosen.
     */
    var commuteEditorOptions: CommuteEditorOptions? = null
        private set

    override val layoutId: Int
        get() = R.layout.search_editor_tab_fragment_selector

    /**
     * Hides the rows that do not apply to this tab's kind of search.
     */
    protected abstract fun configureFilters()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The location field is optional in the layout; without it no adapter is made.
        view.findViewById<AutoCompleteTextView>(R.id.search_editor_tab_location)?.let { location ->
            locationAdapter = ArrayAdapter<String>(view.context, android.R.layout.simple_dropdown_item_1line, ArrayList())
            location.setAdapter(locationAdapter)
        }
        // The commute section is set up only when the layout has it, and options chosen before the
        // view existed are pushed into it right after.
        if (view.findViewById<View>(R.id.search_editor_commute) != null) {
            viewModel.searchEditorCommuteTime.initialize(
                view as ViewGroup,
                view.findViewById<View>(R.id.search_editor_tab_scroll) as? NestedScrollView,
                this
            )
            commuteEditorOptions?.let { viewModel.searchEditorCommuteTime.setCommuteEditorOptions(it) }
        }
        // The safe cast skips configs whose row is missing from the layout, so they get no
        // listener.
        for (config in SearchEditorSelectorConfig.values()) {
            (view.findViewById<View>(config.viewResId) as? SearchEditorRowView)?.setOnClickListener {
                showSelectorDialog(config)
            }
        }
        // Rows are hidden first, then the stroke style is applied, and then
        // populateSearchEditorSelections runs reconfigureFilters and fills in the descriptions.
        configureFilters()
        setStrokedRadioButtons(isStrokedRadioButtons)
        populateSearchEditorSelections()
    }

    /**
     * Lets the user pick the row's options; the choice is stored in the selections and the editor
     * is told.
     */
    private fun showSelectorDialog(config: SearchEditorSelectorConfig) {
        val selector = SelectorDialogFragment()
        selector.setTitle(config.getTitleResIDUplift())
        selector.setSelectorOptionsEnum(config.selectorOptionsEnum, config.isSelectAllIfEmpty)
        selector.setSelectorStyle(config.selectorStyle)
        // The dialog gets a copy of the current choice, or an empty list when there is none, so it
        // is never handed null.
        selector.setSelectedOptions(config.getSelectedOptions(editorSelections)?.toMutableList() ?: ArrayList())
        // The options enum is mapped back to its config. If no config matches, the selections stay
        // as they were, but the descriptions and the editor are still refreshed.
        selector.setSelectorCallback(ISelectorCallback { selectorOptionsEnum, selectedOptions ->
            SearchEditorSelectorConfig.getEnumFromSelectorOptionsEnum(selectorOptionsEnum)
                ?.setSearchEditorSelections(selectedOptions, editorSelections)
            setSearchEditorRowDescriptions()
            editorCallback?.onSelectionsChanged(editorSelections)
        })
        // Shown in the child fragment manager without a tag.
        selector.show(childFragmentManager, null)
    }

    fun hideSelector(config: SearchEditorSelectorConfig) {
        hideSelector(config.viewResId)
    }

    fun hideSelector(@IdRes viewResId: Int) {
        // Does nothing before the view exists or when the layout lacks the id.
        topLevelView?.findViewById<View>(viewResId)?.visibility = View.GONE
    }

    fun showSelector(config: SearchEditorSelectorConfig) {
        showSelector(config.viewResId)
    }

    fun showSelector(@IdRes viewResId: Int) {
        topLevelView?.findViewById<View>(viewResId)?.visibility = View.VISIBLE
    }

    /**
     * Shows each row's selected options, joined by ", ", or the row's placeholder when none is
     * selected.
     */
    fun setSearchEditorRowDescriptions() {
        val view = topLevelView ?: return
        for (config in SearchEditorSelectorConfig.values()) {
            val row = view.findViewById<View>(config.viewResId) as? SearchEditorRowView ?: continue
            val selected = config.getSelectedOptions(editorSelections)
            if (selected.isNullOrEmpty()) {
                row.resetDesc()
            } else {
                // Each option is cast to Enum for EnumStringer, so the options must be enum
                // constants; two options A and B show as "A, B".
                row.setDesc(selected.joinToString(", ") { EnumStringer.getDisplayString(it as Enum<*>, context) })
            }
        }
    }

    override fun populateSearchEditorSelections() {
        if (topLevelView == null) {
            return  // view not created yet
        }
        // Visibility comes before the descriptions, because reconfigureFilters may rewrite the
        // lists that the descriptions read.
        reconfigureFilters()
        setSearchEditorRowDescriptions()
    }

    override fun setIncreaseSearchAreaVisible(visible: Boolean) {
        isIncreaseSearchViewVisible = visible
    }

    /**
     * Offers the suggestions in the location field's drop-down.
     */
    override fun setLocationSuggestions(locationSuggestions: Array<String>) {
        val adapter = locationAdapter ?: return
        adapter.clear()
        adapter.addAll(*locationSuggestions)
        adapter.notifyDataSetChanged()
        // The drop-down opens only while the fragment is visible; otherwise the adapter is only
        // refilled.
        if (isVisible) {
            topLevelView?.findViewById<AutoCompleteTextView>(R.id.search_editor_tab_location)?.showDropDown()
        }
    }

    override fun setStrokedRadioButtons(stroked: Boolean) {
        isStrokedRadioButtons = stroked
        // Only the bed and bath radio groups take the stroke style.
        topLevelView?.findViewById<FancyRadioView>(R.id.search_editor_tab_bed_options)?.setStroked(stroked)
        topLevelView?.findViewById<FancyRadioView>(R.id.search_editor_tab_bath_options)?.setStroked(stroked)
    }

    override fun setAutomationFieldVisible(visible: Boolean) {
        // the id fields are only on the id tab
    }

    override fun onBackPressed(): Boolean {
        // Selector tabs never consume the back press.
        return false
    }

    fun setEditorCommuteOptions(isCurrentLocationSearch: Boolean, location: GooglePlace, travelTime: Int) {
        // Only stored; the commute section receives it when onViewCreated next runs.
        commuteEditorOptions = CommuteEditorOptions(isCurrentLocationSearch, location, travelTime)
    }

    fun resetCommuteEditorOptions() {
        commuteEditorOptions = null
    }

    fun requestLocationPermissions() {
        // A fragment-level request, so its result arrives in onRequestPermissionsResult below.
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, matching the single permission asked for. A denial, or
        // an empty array from a cancelled request, does nothing.
        if (requestCode == LOCATION_PERMISSION_REQUEST &&
            grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.searchEditorCommuteTime.setCurrentLocation()
        }
    }

    companion object {
        /**
         * The request code that onRequestPermissionsResult matches.
         */
        private const val LOCATION_PERMISSION_REQUEST = 1
    }
}
