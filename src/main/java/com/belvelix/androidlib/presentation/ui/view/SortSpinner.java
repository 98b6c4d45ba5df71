/*
 * A spinner that shows sort labels and reports the matching sort key to a callback. The
 * constructor builds an ArrayAdapter over a list and registers itself as the selection listener.
 * setSortOptions replaces the displayed labels, and each later selection maps the chosen label to
 * a key through a fixed table built from string resources. The first selection event is swallowed.
 */
package com.belvelix.androidlib.presentation.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.obdato.android.lib.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SortSpinner extends AppCompatSpinner implements AdapterView.OnItemSelectedListener {
    private LinkedHashMap sortOptionMap;
    private List sortOptions;
    private ArrayAdapter adapter;
    private ISortOption iSortOption;
    /**
     * Starts true so the selection event fired when the spinner first sets up its adapter is not
     * reported as a user choice. Only that first event is skipped.
     */
    private boolean ignoreFirstSelection;

    public SortSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.spinnerStyle);
    }

    public SortSpinner(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        this.sortOptions = new ArrayList();
        this.ignoreFirstSelection = true;

        this.initSpinner(context);
    }

    private void initSpinner(Context context) {
        adapter = new ArrayAdapter(getContext(), R.layout.sort_simple_spinner_item, sortOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);

        setOnItemSelectedListener(this);

        setupSortOptionMapping(context);
    }

    private void setupSortOptionMapping(Context context) {
        Resources resources = context.getResources();
        // Keys are the localized display strings, so a label passed to setSortOptions maps only if
        // it exactly equals one of these resource strings.
        sortOptionMap = new LinkedHashMap();
        sortOptionMap.put(resources.getString(R.string.sorted_by_relevance), "relevance");
        sortOptionMap.put(resources.getString(R.string.price_high_to_low), "price_high");
        sortOptionMap.put(resources.getString(R.string.price_low_to_high), "price_low");
        sortOptionMap.put(resources.getString(R.string.number_of_photos), "photos");
        sortOptionMap.put(resources.getString(R.string.newest_listings), "newest");
        sortOptionMap.put(resources.getString(R.string.next_open_house), "open_house_date");
        sortOptionMap.put(resources.getString(R.string.largest_sqft), "sqft_high");
        sortOptionMap.put(resources.getString(R.string.price_reduced), "price_reduced_date");
    }

    public void setCallbackInterface(ISortOption iSortOption) {
        this.iSortOption = iSortOption;
    }

    /**
     * Clears the adapter and adds the new labels, and replaces sortOptions so positions in
     * onItemSelected index the same list the adapter shows.
     */
    public void setSortOptions(List<String> pList) {
        sortOptions = pList;
        adapter.clear();
        adapter.addAll(sortOptions);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(AdapterView pAdapterView, View pView, int position, long id) {
        if (ignoreFirstSelection) {
            ignoreFirstSelection = false;
        } else {
            Object option = sortOptions.get(position);
            // A label not present in the table yields null, and that null is passed on to the
            // callback as the sort key.
            String methodName = (String) sortOptionMap.get(option);
            // Later selections hand the sort key to the callback, if one was set
            if (iSortOption != null) {
                iSortOption.onSortOptionSelected(methodName);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView pAdapterView) {
    }

    public interface ISortOption {
        void onSortOptionSelected(String sortKey);
    }
}
