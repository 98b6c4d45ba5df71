/*
 * A spinner that shows caller-supplied sort labels and reports the chosen one to a callback as a
 * key from a fixed label-to-key map built from string resources. The adapter is created at
 * construction around an empty list and refilled by setSortOptions, and each selection is
 * translated by looking up the selected label in the map. The first selection event after
 * construction is ignored.
 */
package com.belvelix.androidlib.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.obdato.android.lib.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SortSpinner extends AppCompatSpinner implements AdapterView.OnItemSelectedListener {

    /**
     * At first this is the adapter's backing list. After setSortOptions this field points at the
     * caller's list, while the adapter keeps the original list refilled with the same items, so
     * the positions still line up.
     */
    private List<String> mSortOptions = new ArrayList<>();
    private ArrayAdapter<String> mSortSpinnerAdapter;
    private boolean mIgnoreInitializationSelection = true; //onItemSelected is enacted once but
    // shouldn't do anything
    private LinkedHashMap<String, String> mSortOptionMap;
    private ISortOption mCallbackInterface;

    public SortSpinner(@NonNull Context context) {
        this(context, null);
    }

    public SortSpinner(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Uses the spinner style attribute as the default style.
        this(context, attrs, R.attr.spinnerStyle);
    }

    public SortSpinner(@NonNull Context context, @Nullable AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(@NonNull Context context) {
        mSortSpinnerAdapter = new ArrayAdapter<>(getContext(), R.layout
                .sort_simple_spinner_item, mSortOptions);
        mSortSpinnerAdapter.setDropDownViewResource(android.R.layout
                .simple_spinner_dropdown_item);
        this.setAdapter(mSortSpinnerAdapter);
        setOnItemSelectedListener(this);
        setupSortOptionMapping(context);
    }

    /**
     * The keys are localized labels, so a lookup matches only a label taken from the same
     * resources; insertion order is kept for callers of getSortOptionMapping.
     */
    private void setupSortOptionMapping(@NonNull Context context) {
        Resources resources = context.getResources();
        mSortOptionMap = new LinkedHashMap<>();
        mSortOptionMap.put(resources.getString(R.string.sorted_by_relevance), "relevance");
        mSortOptionMap.put(resources.getString(R.string.price_high_to_low), "price_high");
        mSortOptionMap.put(resources.getString(R.string.price_low_to_high), "price_low");
        mSortOptionMap.put(resources.getString(R.string.number_of_photos), "photos");
        mSortOptionMap.put(resources.getString(R.string.newest_listings), "newest");
        mSortOptionMap.put(resources.getString(R.string.next_open_house), "open_house_date");
        mSortOptionMap.put(resources.getString(R.string.largest_sqft), "sqft_high");
        mSortOptionMap.put(resources.getString(R.string.price_reduced), "price_reduced_date");
    }

    @Nullable
    public String getSortOptionForMapi(String humanReadable) {
        // Returns null for any label that is not in the map.
        return mSortOptionMap.get(humanReadable);
    }

    @NonNull
    public LinkedHashMap<String, String> getSortOptionMapping() {
        // Returns the live map, so a caller's changes affect later lookups.
        return mSortOptionMap;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Skips the event that fires when the adapter first gets a selection. Later events look up
        // the key for the label at position i, which is null for a label outside the map, and need
        // the callback to be set.
        if (!mIgnoreInitializationSelection) {
            mCallbackInterface.onSortOptionSelected(mSortOptionMap.get(mSortOptions.get(i)));
        }
        // Cleared after every event, so only the first one is ignored.
        mIgnoreInitializationSelection = false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public void setCallbackInterface(ISortOption mCallbackInterface) {
        this.mCallbackInterface = mCallbackInterface;
    }

    public void setSortOptions(List<String> sortOptions) {
        mSortOptions = sortOptions;
        // Refills the existing adapter instead of replacing it, so the spinner keeps the same
        // adapter and listener.
        mSortSpinnerAdapter.clear();
        mSortSpinnerAdapter.addAll(mSortOptions);
        mSortSpinnerAdapter.notifyDataSetChanged();
    }

    public interface ISortOption {
        void onSortOptionSelected(String selection);
    }
}
