/*
 * A sort drop-down that lists the sort styles offered by a search criteria and reports the user's
 * choice to a SearchContainer. setSearchCriteria fills two parallel lists: sortStyles, and
 * displayStrings, which backs the adapter. Position i in the spinner therefore maps to
 * sortStyles[i]. A selection goes through onItemSelected and then to
 * searchContainer.onSortOrderChange, so setSearchContainer must be called before the user can pick
 * an item.
 */
package com.belvelix.realtor.search.sort;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.belvelix.realtor.R;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.results.SearchContainer;
import com.belvelix.realtor_core.javalib.model.SortStyle;

import java.util.ArrayList;
import java.util.List;

public class SortSpinner extends AppCompatSpinner implements AdapterView.OnItemSelectedListener {

    private List<String> displayStrings;
    private SortStyle[] sortStyles;
    private SearchContainer searchContainer;
    private ArrayAdapter<String> mSortSpinnerAdapter;

    public SortSpinner(Context context) {
        this(context, null);
    }

    public SortSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.spinnerStyle);
    }

    public SortSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attribute index 0 of the SortSpinner styleable picks the "uplift" item layout. When it
        // is absent, the value falls back to false.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SortSpinner, 0, 0);
        boolean isUplift = false;
        try {
            isUplift = typedArray.getBoolean(0, false);
        } finally {
            typedArray.recycle();
        }

        displayStrings = new ArrayList<>();
        // The adapter keeps a reference to displayStrings, so the list is changed in place and
        // never reassigned. notifyDataSetChanged then refreshes the view.
        mSortSpinnerAdapter = new ArrayAdapter<>(getContext(), isUplift ? R.layout.sort_simple_spinner_item_uplift : R.layout.sort_simple_spinner_item_old, displayStrings);
        mSortSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(mSortSpinnerAdapter);
    }

    public boolean canSort() {
        // Both arrays must be non-empty. Before setSearchCriteria runs, sortStyles is null, so
        // this returns false.
        return (sortStyles != null && sortStyles.length > 0) && (displayStrings != null && !displayStrings.isEmpty());
    }

    public void disable() {
        // Calls the detach hook before disabling, which releases any state the spinner holds while
        // attached.
        onDetachedFromWindow();
        setEnabled(false);
    }

    public void enable() {
        setEnabled(true);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes sortStyles directly. This depends on displayStrings being filled in
        // the same order as sortStyles.
        this.setSort(sortStyles[position]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public void setSearchContainer(SearchContainer searchContainer) {
        this.searchContainer = searchContainer;
    }

    public void setSearchCriteria(AbstractSearchCriteria criteria) {
        // Removing the listener first stops setSelection below from firing onItemSelected and
        // sending a sort change the user did not make.
        setOnItemSelectedListener(null);
        sortStyles = criteria.getSortStyleOptions();
        displayStrings.clear();
        for (SortStyle sortStyle : sortStyles) {
            displayStrings.add(getResources().getString(SortStyleHelpers.lookupString(sortStyle)));
        }
        SortStyle currentSort = criteria.getSelectedSortStyle();
        mSortSpinnerAdapter.notifyDataSetChanged();
        if (currentSort != null) {
            // The current style is found by its display text, so if two styles share a label, the
            // first one in the list is chosen.
            int currentIndex = displayStrings.indexOf(getResources().getString(SortStyleHelpers.lookupString(currentSort)));
            setSelection(currentIndex, false);
        }
        setOnItemSelectedListener(this);
    }

    private void setSort(SortStyle sort) {
        // This throws if setSearchContainer has not been called with a non-null container.
        this.searchContainer.onSortOrderChange(sort);
    }
}
