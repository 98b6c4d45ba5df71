/*
 * Edits the id-based part of a search: one MLS id field that is always shown, and five numeric id
 * fields that are shown only while the expanded flag is set. Views are bound in onCreateView. In
 * onResume they are filled from the shared selections and only then given text watchers, which
 * onPause removes again. Each watcher writes what the user types back into selections and
 * recomputes through the callback whether search is allowed. The search key on the MLS field
 * submits the current selections.
 */
package com.belvelix.androidlib.searcheditor.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.belvelix.javalib.utils.Strings;
import com.obdato.android.lib.R;

public class IdSearchEditorTabFragment extends AbstractSearchEditorTabFragment {
    private static final String TAG = IdSearchEditorTabFragment.class.getSimpleName();

    private AutoCompleteTextView mlsIdView;
    private AutoCompleteTextView propertyIdView;
    private AutoCompleteTextView listingIdView;
    private AutoCompleteTextView rentalPropertyIdView;
    private AutoCompleteTextView rentalListingIdView;
    private AutoCompleteTextView planIdView;
    /**
     * Created once per view creation and kept in fields, so onPause removes the very instances
     * that onResume added; a TextView keeps a list of listeners, so adding again without removing
     * would run a watcher twice per edit.
     */
    TextWatcher mlsIdWatcher;
    /**
     * One instance serves all five numeric fields; afterTextChanged tells them apart by which
     * field's Editable it received.
     */
    TextWatcher idWatcher;
    /**
     * Last value given to setLoading, kept so it can be applied once the views exist; onCreateView
     * replays it.
     */
    private boolean expanded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        ViewGroup rows = (ViewGroup) rootView.findViewById(R.id.search_editor_tab_fragment_rows);

        mlsIdView = (AutoCompleteTextView) rows.findViewById(R.id.search_editor_tab_mls_id);
        mlsIdView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key submits; returning true consumes it, while any other action
                // returns false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    callback.onSearch(getSelections());
                    return true;
                }

                return false;
            }
        });

        propertyIdView = (AutoCompleteTextView) rows.findViewById(R.id.search_editor_tab_property_id);
        listingIdView = (AutoCompleteTextView) rows.findViewById(R.id.search_editor_tab_listing_id);

        rentalPropertyIdView = (AutoCompleteTextView) rows.findViewById(R.id.search_editor_tab_rental_property_id);
        rentalListingIdView = (AutoCompleteTextView) rows.findViewById(R.id.search_editor_tab_rental_listing_id);
        planIdView = (AutoCompleteTextView) rows.findViewById(R.id.search_editor_tab_plan_id);

        mlsIdWatcher = new MlsIdTextWatcher();
        idWatcher = new IdTextWatcher();

        // Applies a setLoading call that arrived before the views existed; on first creation this
        // is false, so only the MLS field is visible.
        setLoading(expanded);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must run before attachWatcher: updateViews first sets every field to "", which with
        // watchers attached would already overwrite selections, e.g. a propertyId of 42 would
        // become null ("" fails to parse) before it was read back into its field.
        updateViews();
        attachWatcher();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with attachWatcher in onResume so the next resume does not add the same watchers a
        // second time.
        detachWatcher();
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_editor_tab_fragment_id;
    }

    @Override
    public void setLocationSuggestions(String[] suggestions) {
        // do nothing
    }

    @Override
    public void setLoading(boolean value) {
        // The flag decides whether the five numeric id fields are shown (VISIBLE) or removed from
        // layout (GONE); the MLS field is not touched.
        expanded = value;
        // Before onCreateView there are no views to change, so the value is only stored and
        // applied later.
        if (rootView == null) {
            return;
        }

        propertyIdView.setVisibility(value ? View.VISIBLE : View.GONE);
        listingIdView.setVisibility(value ? View.VISIBLE : View.GONE);
        rentalPropertyIdView.setVisibility(value ? View.VISIBLE : View.GONE);
        rentalListingIdView.setVisibility(value ? View.VISIBLE : View.GONE);
        planIdView.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void updateViews() {
        // Every field is cleared first so a field whose selection is null ends up empty instead of
        // keeping old text.
        mlsIdView.setText("");
        propertyIdView.setText("");
        listingIdView.setText("");
        rentalPropertyIdView.setText("");
        rentalListingIdView.setText("");
        planIdView.setText("");

        if (selections.mlsId != null) {
            mlsIdView.setText(selections.mlsId.toString());
        }
        if (selections.propertyId != null) {
            propertyIdView.setText(selections.propertyId.toString());
        }
        if (selections.listingId != null) {
            listingIdView.setText(selections.listingId.toString());
        }
        if (selections.rentalPropertyId != null) {
            rentalPropertyIdView.setText(selections.rentalPropertyId.toString());
        }
        if (selections.rentalListingId != null) {
            rentalListingIdView.setText(selections.rentalListingId.toString());
        }
        if (selections.planId != null) {
            planIdView.setText(selections.planId.toString());
        }
    }

    @Override
    protected void attachWatcher() {
        mlsIdView.addTextChangedListener(mlsIdWatcher);
        propertyIdView.addTextChangedListener(idWatcher);
        listingIdView.addTextChangedListener(idWatcher);
        rentalPropertyIdView.addTextChangedListener(idWatcher);
        rentalListingIdView.addTextChangedListener(idWatcher);
        planIdView.addTextChangedListener(idWatcher);
    }

    @Override
    protected void detachWatcher() {
        mlsIdView.removeTextChangedListener(mlsIdWatcher);
        propertyIdView.removeTextChangedListener(idWatcher);
        listingIdView.removeTextChangedListener(idWatcher);
        rentalPropertyIdView.removeTextChangedListener(idWatcher);
        rentalListingIdView.removeTextChangedListener(idWatcher);
        planIdView.removeTextChangedListener(idWatcher);
    }

    @Override
    public void setRadiusEnabled(boolean enabled) {
        // do nothing
    }

    /**
     * Search is enabled when any id is non-null. An MLS field cleared by typing holds "" rather
     * than null, so a blank MLS id is treated as no id here.
     */
    private void updateSearchFlag() {
        // For example, an MLS field holding only "#" (stored as "") with every numeric field empty
        // or "0" disables search; typing "7" in any numeric field enables it.
        if (Strings.isBlank(selections.mlsId) &&
                selections.propertyId == null &&
                selections.listingId == null &&
                selections.rentalPropertyId == null &&
                selections.rentalListingId == null &&
                selections.planId == null) {
            callback.setSearchEnabled(false);
        } else {
            callback.setSearchEnabled(true);
        }
    }

    /**
     * Keeps the MLS id as text rather than parsing it, so letters and leading zeros are kept as
     * typed.
     */
    private class MlsIdTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // do nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            // "#" is removed anywhere in the text, e.g. "#12345" becomes "12345". A field holding
            // only "#" becomes "", which does not count as an id.
            selections.mlsId = s.toString();

            // strip out '#'
            selections.mlsId = selections.mlsId.replace("#", "");

            updateSearchFlag();
        }
    }

    private class IdTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // do nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stays null when the text is not a plain base-10 long: empty text, letters, spaces or
            // a value past the long range all throw NumberFormatException, e.g. "" or "12a" give
            // null while "-5" parses to -5.
            Long id = null;

            try {
                String valueString = s.toString();
                id = Long.parseLong(valueString);
            } catch (NumberFormatException e) {
                // do nothing
            }

            // Zero counts as no id, so "0" or "000" leaves the selection null, the same as an
            // empty field.
            if (id != null && id == 0) {
                id = null;
            }

            // Compares references, not contents: each field owns its Editable, which identifies
            // the field that changed even when two fields hold the same text. An Editable from
            // none of these fields updates nothing but still refreshes the search flag.
            if (s == propertyIdView.getEditableText()) {
                selections.propertyId = id;
            } else if (s == listingIdView.getEditableText()) {
                selections.listingId = id;
            } else if (s == rentalPropertyIdView.getEditableText()) {
                selections.rentalPropertyId = id;
            } else if (s == rentalListingIdView.getEditableText()) {
                selections.rentalListingId = id;
            } else if (s == planIdView.getEditableText()) {
                selections.planId = id;
            }

            updateSearchFlag();
        }
    }
}
