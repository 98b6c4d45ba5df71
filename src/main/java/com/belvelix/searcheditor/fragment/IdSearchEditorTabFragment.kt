/*
 * Edits ID-based search criteria: one MLS id field and six automation id fields (sale and rental
 * property and listing ids, plan id, spec id), whose text is stored into editorSelections as the
 * user types. onCreateView finds the fields and builds the two watchers, but the watchers are
 * attached only by populateSearchEditorSelections. That method detaches them, rewrites every field
 * from editorSelections and reattaches them, so filling the fields does not feed back into the
 * selections. After each edit the editorCallback is told whether the id text counts as valid, and
 * the search keyboard action on the MLS field runs the search directly.
 */
package com.belvelix.searcheditor.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.belvelix.realtor_core.utils.Strings
import com.belvelix.searcheditor.R

class IdSearchEditorTabFragment : AbstractSearchEditorTabFragment() {

    /**
     * Created in onCreateView and lateinit, so any use before then throws;
     * populateSearchEditorSelections returns early while mlsId is still null.
     */
    private lateinit var mlsIdTextWatcher: TextWatcher
    /**
     * One instance is shared by all six automation id fields; IdTextWatcher tells them apart by
     * comparing the Editable it receives.
     */
    private lateinit var idTextWatcher: TextWatcher
    private var mlsId: AutoCompleteTextView? = null
    private var specId: AutoCompleteTextView? = null
    private var propertyIdRent: AutoCompleteTextView? = null
    private var listingIdRent: AutoCompleteTextView? = null
    private var planId: AutoCompleteTextView? = null
    private var propertyIdSale: AutoCompleteTextView? = null
    private var listingIdSale: AutoCompleteTextView? = null
    /**
     * Remembered so that a visibility set before the view exists is applied in onCreateView; false
     * by default, so the six automation fields start out removed from the layout.
     */
    private var automationFieldsVisible = false

    override val layoutId: Int
        get() = R.layout.search_editor_tab_fragment_id

    /**
     * Stores the MLS field's raw text, an empty string included, and reports validity from the MLS
     * id alone, ignoring the other id fields.
     */
    private inner class MlsIdTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            editorSelections.mlsId = editable.toString()
            notifyMLSIdTextValid()
        }

    }

    override fun setIncreaseSearchAreaVisible(visible: Boolean) {
        // not used for id search
    }

    override fun setLocationSuggestions(locationSuggestions: Array<String>) {
        // not used for id search
    }

    override fun setStrokedRadioButtons(stroked: Boolean) {
        // not used for id search
    }

    /**
     * Shared watcher for the six automation id fields; only afterTextChanged does work, once the
     * edit is complete.
     */
    private inner class IdTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            // Text that parses as a Long is stored as the original string, not reformatted, and
            // text that fails to parse is kept too, including values beyond the Long range such as
            // twenty nines; empty text skips parsing and is stored as an empty string, not null.
            var string: String? = editable.toString()
            var id: Long? = null
            if (!string.isNullOrEmpty()) {
                try {
                    id = java.lang.Long.parseLong(string)
                } catch (e: NumberFormatException) {
                    // not a number, keep the text as it is
                }
            }
            // an id of zero counts as no id
            if (id != null && id == 0L) {
                string = null
            }

            // Both property id selections are cleared before storing, so editing any of the six
            // fields, for example the plan id, leaves propertyIdSale and propertyIdRent null in
            // the selections even while their fields still show text.
            resetSelectionIds()
            // Identity comparison with each field's current Editable picks the field that fired;
            // an Editable matching none of them stores nothing but still triggers the validity
            // notification.
            if (editable === propertyIdSale?.editableText) {
                editorSelections.propertyIdSale = string
            } else if (editable === listingIdSale?.editableText) {
                editorSelections.listingIdSale = string
            } else if (editable === propertyIdRent?.editableText) {
                editorSelections.propertyIdRent = string
            } else if (editable === listingIdRent?.editableText) {
                editorSelections.listingIdRent = string
            } else if (editable === planId?.editableText) {
                editorSelections.planId = string
            } else if (editable === specId?.editableText) {
                editorSelections.specId = string
            }
            // Unlike the MLS watcher, validity here is true when any of the seven ids is non-null,
            // so an empty string stored from a cleared field still counts.
            notifyIdTextValid()
        }

    }

    private fun resetSelectionIds() {
        editorSelections.propertyIdRent = null
        editorSelections.propertyIdSale = null
    }

    /**
     * Fields are looked up inside the rows container of topLevelView after the superclass call;
     * every lookup is null-safe, so a missing row leaves its field null and later calls skip it.
     */
    public override fun onCreateView(inflater: LayoutInflater,
                                     container: ViewGroup?,
                                     savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rows = topLevelView?.findViewById<ViewGroup>(R.id.search_editor_tab_fragment_rows)
        mlsId = rows?.findViewById(R.id.search_editor_tab_mls_id)
        // The search keyboard action runs the search at once and returns true to consume the
        // action; any other action returns false so default handling continues.
        mlsId?.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                editorCallback?.closeAndRunSearch(searchEditorSelections)
                true
            } else {
                false
            }
        }

        propertyIdSale = rows?.findViewById(R.id.search_editor_tab_property_id)
        listingIdSale = rows?.findViewById(R.id.search_editor_tab_listing_id)
        propertyIdRent = rows?.findViewById(R.id.search_editor_tab_rental_property_id)
        listingIdRent = rows?.findViewById(R.id.search_editor_tab_rental_listing_id)
        planId = rows?.findViewById(R.id.search_editor_tab_plan_id)
        specId = rows?.findViewById(R.id.search_editor_tab_spec_id)

        // The watchers are created here but not attached; attaching happens only in
        // populateSearchEditorSelections.
        mlsIdTextWatcher = MlsIdTextWatcher()
        idTextWatcher = IdTextWatcher()
        // Reapplies a visibility requested before the view existed, or the default of hidden.
        setAutomationFieldVisible(automationFieldsVisible)
        return topLevelView
    }

    override fun populateSearchEditorSelections() {
        if (mlsId == null) {
            return  // view not created yet
        }
        // Detaching first is required: otherwise each setText below would run a watcher, rewriting
        // editorSelections, clearing the property ids and notifying the callback in the middle of
        // the update.
        removeTextChangeListeners()
        // Every field is cleared first so that a field whose selection is null ends up empty
        // rather than showing stale text.
        mlsId?.setText("")
        propertyIdSale?.setText("")
        listingIdSale?.setText("")
        propertyIdRent?.setText("")
        listingIdRent?.setText("")
        planId?.setText("")
        specId?.setText("")
        // The MLS field is filled only when isMlsId holds, while each automation field is filled
        // whenever its selection is non-null.
        if (editorSelections.isMlsId) {
            mlsId?.setText(editorSelections.mlsId)
        }
        if (editorSelections.propertyIdSale != null) {
            propertyIdSale?.setText(editorSelections.propertyIdSale)
        }
        if (editorSelections.listingIdSale != null) {
            listingIdSale?.setText(editorSelections.listingIdSale)
        }
        if (editorSelections.propertyIdRent != null) {
            propertyIdRent?.setText(editorSelections.propertyIdRent)
        }
        if (editorSelections.listingIdRent != null) {
            listingIdRent?.setText(editorSelections.listingIdRent)
        }
        if (editorSelections.planId != null) {
            planId?.setText(editorSelections.planId)
        }
        if (editorSelections.specId != null) {
            specId?.setText(editorSelections.specId)
        }
        // Each attach here pairs with the removal at the start, so repeated calls do not add a
        // watcher twice to the same field.
        addTextChangeListeners()
    }

    /**
     * Returns false for every back press; this tab does no back handling of its own.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    private fun removeTextChangeListeners() {
        mlsId?.removeTextChangedListener(mlsIdTextWatcher)
        propertyIdSale?.removeTextChangedListener(idTextWatcher)
        listingIdSale?.removeTextChangedListener(idTextWatcher)
        propertyIdRent?.removeTextChangedListener(idTextWatcher)
        listingIdRent?.removeTextChangedListener(idTextWatcher)
        planId?.removeTextChangedListener(idTextWatcher)
        specId?.removeTextChangedListener(idTextWatcher)

    }

    private fun addTextChangeListeners() {
        mlsId?.addTextChangedListener(mlsIdTextWatcher)
        propertyIdSale?.addTextChangedListener(idTextWatcher)
        listingIdSale?.addTextChangedListener(idTextWatcher)
        propertyIdRent?.addTextChangedListener(idTextWatcher)
        listingIdRent?.addTextChangedListener(idTextWatcher)
        planId?.addTextChangedListener(idTextWatcher)
        specId?.addTextChangedListener(idTextWatcher)
    }

    /**
     * When the view does not exist yet, only the flag is saved; GONE also takes the fields out of
     * layout space.
     */
    override fun setAutomationFieldVisible(visible: Boolean) {
        automationFieldsVisible = visible
        if (topLevelView != null) {
            propertyIdSale?.visibility = if (visible) View.VISIBLE else View.GONE
            listingIdSale?.visibility = if (visible) View.VISIBLE else View.GONE
            propertyIdRent?.visibility = if (visible) View.VISIBLE else View.GONE
            listingIdRent?.visibility = if (visible) View.VISIBLE else View.GONE
            planId?.visibility = if (visible) View.VISIBLE else View.GONE
            specId?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * A reset reports validity from the MLS id alone.
     */
    override fun notifyReset() {
        notifyMLSIdTextValid()
    }

    override fun reconfigureFilters() {
        // nothing to reconfigure for id search
    }

    private fun notifyIdTextValid() {
        editorCallback?.notifyIdTextValid(editorSelections!!.mlsId != null
                || editorSelections!!.propertyIdSale != null
                || editorSelections!!.listingIdSale != null
                || editorSelections!!.propertyIdRent != null
                || editorSelections!!.listingIdRent != null
                || editorSelections!!.planId != null
                || editorSelections!!.specId != null)
    }

    private fun notifyMLSIdTextValid() {
        editorCallback?.notifyIdTextValid(Strings.isNonEmpty(editorSelections!!.mlsId))
    }

}
