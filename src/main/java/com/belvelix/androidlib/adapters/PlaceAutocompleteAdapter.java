/*
 * Feeds an autocomplete text view with US place predictions from the Places SDK. The Filter's
 * performFiltering runs off the UI thread. It trims and lowercases the query and returns nothing
 * under three characters. Otherwise it checks a static LRU cache shared by all instances, then
 * calls requestPredictions, which blocks up to ten seconds. publishResults stores the list in
 * predictions on the UI thread, and getView renders each prediction's primary and secondary text.
 * One session token is reused across requests until resetSessionToken clears it.
 */
package com.belvelix.androidlib.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.belvelix.androidlib.presentation.ui.util.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PlaceAutocompleteAdapter extends ArrayAdapter<AutocompletePrediction> implements Filterable {

    /**
     * Static, so up to 100 query results are shared by every adapter instance and outlive it; keys
     * are normalized query strings.
     */
    private static LruCache predictionCache = new LruCache<>(100);
    /**
     * Created on the first request and reused for every later one until resetSessionToken sets it
     * to null.
     */
    AutocompleteSessionToken sessionToken;
    /**
     * Shown list; replaced only when a filter pass returns at least one result.
     */
    private List predictions;
    /**
     * Created on the first failure and reused afterwards.
     */
    private Toast errorToast;
    private CharacterStyle boldStyle = new StyleSpan(Typeface.BOLD);
    private final PlacesClient placesClient;

    /**
     * One-entry record of the last successful request, kept apart from predictionCache and cleared
     * by clearCachedResults.
     */
    private ArrayList cachedResults = null;
    private String lastQuery = null;
    private int primaryTextViewId;
    private int secondaryTextViewId;

    /**
     * Uses the platform two-line list layout, with text1 as primary and text2 as secondary.
     */
    public PlaceAutocompleteAdapter(Context context, PlacesClient placesClient) {
        this(context, placesClient, android.R.layout.simple_expandable_list_item_2,
                android.R.id.text1, android.R.id.text2);
    }

    public PlaceAutocompleteAdapter(Context context, PlacesClient placesClient, int layoutResourceId,
                                    int primaryTextViewId, int secondaryTextViewId) {
        // The primary id also goes to ArrayAdapter, whose getView looks up a TextView with that
        // id.
        super(context, layoutResourceId, primaryTextViewId);
        this.placesClient = placesClient;
        this.primaryTextViewId = primaryTextViewId;
        this.secondaryTextViewId = secondaryTextViewId;
    }

    /**
     * Blocks the calling thread, so it must run off the UI thread, as performFiltering does. On
     * failure, timeout or a null response it shows the error toast and returns a new empty list
     * that is not stored in lastQuery. The caller still caches whatever list it gets, including
     * that empty one.
     */
    private List requestPredictions(String query) {
        // A repeat of the last successful query returns that same list object.
        if (lastQuery != null && lastQuery.equals(query)) {
            return cachedResults;
        }

        // Create a new token for the autocomplete session.
        if (null == sessionToken) {
            sessionToken = AutocompleteSessionToken.newInstance();
        }

        // Results are restricted to US places and tied to the current session token.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setCountries(Collections.singletonList("US"))
                .setSessionToken(sessionToken)
                .setQuery(query)
                .build();

        // Perform the api call
        Task<FindAutocompletePredictionsResponse> task = placesClient.findAutocompletePredictions(request);

        try {
            // Waits at most 10 seconds; the outcome is then read from the task itself.
            Tasks.await(task, 10, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException ignored) {
            showErrorToast();
            return new ArrayList<AutocompletePrediction>();
        }

        // Get the response
        if (task.isSuccessful()) {
            FindAutocompletePredictionsResponse response = task.getResult();
            if (response != null) {
                lastQuery = query;
                cachedResults = new ArrayList<AutocompletePrediction>(response.getAutocompletePredictions());
                return cachedResults;
            } else {
                showErrorToast();
                return new ArrayList<AutocompletePrediction>();
            }
        } else {
            showErrorToast();
            return new ArrayList<AutocompletePrediction>();
        }
    }

    private void showErrorToast() {
        if (errorToast != null) {
            errorToast.show();
        } else {
            errorToast = Toast.makeText(getContext(), "Unable to get autocomplete results.", 1);
            errorToast.show();
        }
    }

    /**
     * This list is the same object stored in predictionCache and possibly in predictions. Its
     * cache entry is dropped and lastQuery is reset, so the next request for it is sent again.
     */
    public void clearCachedResults() {
        // LruCache rejects a null key, so removal is attempted only after a successful query.
        if (lastQuery != null) {
            predictionCache.remove(lastQuery);
        }
        cachedResults = null;
        lastQuery = null;
    }

    /**
     * The next request creates a fresh token and so starts a new session.
     */
    public void resetSessionToken() {
        sessionToken = null;
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        // Reads the list set by publishResults; valid positions are 0 to getCount() - 1.
        return (AutocompletePrediction) predictions.get(position);
    }

    @Override
    public int getCount() {
        if (predictions != null) {
            return predictions.size();
        } else {
            return 0;
        }
    }

    @Override
    public android.widget.Filter getFilter() {
        // A new Filter is built on every call, but all of them share this adapter's state and the
        // static cache.
        return new android.widget.Filter() {
            @Override
            protected android.widget.Filter.FilterResults performFiltering(CharSequence constraint) {
                android.widget.Filter.FilterResults filterResults = new android.widget.Filter.FilterResults();

                // Normalizes the constraint, so "  Main St " becomes "main st" and queries that
                // differ only in case or outer spaces share one cache key.
                String query = constraint.toString().trim().toLowerCase();

                List filterData = null;
                // Fewer than three characters leave filterData null, which gives a count of 0.
                if (query != null && query.length() >= 3) {
                    filterData = (List) predictionCache.get(query);
                    if (null == filterData) {
                        filterData = requestPredictions(query);
                        // Stores whatever came back, including the empty list returned on failure.
                        predictionCache.put(query, filterData);
                    }
                }

                filterResults.values = filterData;
                if (null != filterData) {
                    filterResults.count = filterData.size();
                } else {
                    filterResults.count = 0;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, android.widget.Filter.FilterResults results) {
                // An empty result keeps the old predictions and only tells the view the data is
                // invalid.
                if (results != null && results.count > 0) {
                    predictions = (List) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                if (resultValue instanceof AutocompletePrediction) {
                    return ((AutocompletePrediction) resultValue).getFullText(null);
                } else {
                    return super.convertResultToString(resultValue);
                }
            }
        };
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // ArrayAdapter inflates or reuses the row; the text it sets is overwritten below for
        // non-null items.
        View row = super.getView(position, convertView, parent);

        AutocompletePrediction item = getItem(position);

        if (item != null) {

            TextView textView1 = (TextView) row.findViewById(primaryTextViewId);
            TextView textView2 = (TextView) row.findViewById(secondaryTextViewId);

            // With no secondary view both parts are joined, as in "Main St, Springfield"; string
            // concatenation turns the spans into plain text, so the bold style is lost.
            if (null == textView2) {
                textView1.setText(item.getPrimaryText(boldStyle) + ", " + item.getSecondaryText(boldStyle));
            } else {
                textView1.setText(item.getPrimaryText(boldStyle));
                textView2.setText(item.getSecondaryText(boldStyle));
            }

            return row;
        } else {
            return row;
        }
    }

    public AutocompleteSessionToken getSessionToken() {
        return this.sessionToken;
    }

    /**
     * Replaces the span used for matched text; type is a Typeface style such as Typeface.ITALIC.
     */
    public void setStyleType(int type) {
        boldStyle = new StyleSpan(type);
    }
}
