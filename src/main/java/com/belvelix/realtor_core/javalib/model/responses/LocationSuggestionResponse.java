/*
 * Wraps a parsed location autocomplete response. fromJson has Gson fill the autocomplete and hits
 * lists, and the query methods then filter the autocomplete list. getLocationSuggestions groups
 * suggestions by area type and caches each group in a transient map. The getValid methods drop
 * suggestions whose suggested text is empty and keep only the first suggestion for each distinct
 * text, in list order. The rental variant also drops entries whose first property status is for
 * sale, recently sold or off market.
 */
package com.belvelix.realtor_core.javalib.model.responses;

import com.google.gson.Gson;
import com.belvelix.realtor_core.utils.Preconditions;
import com.belvelix.realtor_core.utils.Strings;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class LocationSuggestionResponse {

    private List<LocationSuggestion> autocomplete = new ArrayList<LocationSuggestion>();
    private List<LocationSuggestion> hits = new ArrayList<LocationSuggestion>();
    /**
     * Gson neither reads nor writes transient fields. The map still exists after fromJson because
     * Gson calls the no-argument constructor, which runs the field initializers.
     */
    private transient Map<AreaType, List<LocationSuggestion>> mCategorizedSuggestions = new HashMap<AreaType, List<LocationSuggestion>>();

    public LocationSuggestionResponse() {
    }

    public LocationSuggestionResponse(List<LocationSuggestion> autocomplete) {
        this.autocomplete = autocomplete;
    }

    public static LocationSuggestionResponse fromJson(String json) {
        Gson gson = new Gson();
        return GsonInstrumentation.fromJson(gson, json, LocationSuggestionResponse.class);
    }

    public List<LocationSuggestion> getAutocomplete() {
        return autocomplete;
    }

    public List<LocationSuggestion> getHits() {
        return hits;
    }

    /**
     * The first call for a type builds and caches the filtered list, and later calls return that
     * same list object, so a caller's changes to it show up in later results. valueOf needs the
     * area type to equal a constant name exactly, such as "school_district".
     */
    public List<LocationSuggestion> getLocationSuggestions(AreaType type) {
        Preconditions.checkNotNull(type);

        if (mCategorizedSuggestions.containsKey(type)) {
            return mCategorizedSuggestions.get(type);
        }

        List<LocationSuggestion> suggestions = new ArrayList<LocationSuggestion>();
        for (LocationSuggestion suggestion : autocomplete) {
            if (AreaType.valueOf(suggestion.getAreaType()) == type) {
                suggestions.add(suggestion);
            }
        }

        mCategorizedSuggestions.put(type, suggestions);
        return suggestions;
    }

    /**
     * Returns suggestions with a non-empty suggested text, one per distinct text.
     */
    public List<LocationSuggestion> getValidLocationSuggestions() {
        List<LocationSuggestion> suggestions = new ArrayList<LocationSuggestion>();
        List<String> suggestedTexts = new ArrayList<String>();
        for (LocationSuggestion autocomplete : autocomplete) {

            if (autocomplete != null
                    && !Strings.isNullOrEmpty(autocomplete.getSuggestedText())
                    && !suggestedTexts.contains(autocomplete.getSuggestedText())) {
                suggestions.add(autocomplete);
                suggestedTexts.add(autocomplete.getSuggestedText());
            }
        }

        return suggestions;
    }

    public List<String> getValidLocationSuggestionsText() {
        List<String> suggestions = new ArrayList<String>();
        for (LocationSuggestion autocomplete : autocomplete) {

            if (autocomplete != null
                    && !Strings.isNullOrEmpty(autocomplete.getSuggestedText())
                    && !suggestions.contains(autocomplete.getSuggestedText())) {
                suggestions.add(autocomplete.getSuggestedText());
            }
        }

        return suggestions;
    }

    /**
     * Suggestions with no property status pass all three status checks, so only those whose first
     * status marks them for sale, sold or off market are dropped.
     */
    public List<LocationSuggestion> getValidRentalLocationSuggestions() {
        List<LocationSuggestion> suggestions = new ArrayList<LocationSuggestion>();
        List<String> suggestedTexts = new ArrayList<String>();
        for (LocationSuggestion autocomplete : autocomplete) {

            if (autocomplete != null
                    && !Strings.isNullOrEmpty(autocomplete.getSuggestedText())
                    && !autocomplete.isForSale()
                    && !autocomplete.isRecentlySold()
                    && !autocomplete.isOffMarket()
                    && !suggestedTexts.contains(autocomplete.getSuggestedText())) {
                suggestions.add(autocomplete);
                suggestedTexts.add(autocomplete.getSuggestedText());
            }
        }

        return suggestions;
    }

    @Override
    public String toString() {
        return "LocationSuggestionResponse{" +
                "autocomplete=" + autocomplete +
                ", mCategorizedSuggestions=" + mCategorizedSuggestions +
                '}';
    }

    /**
     * The constant names are lower case so that AreaType.valueOf matches raw area type strings
     * such as "postal_code".
     */
    public enum AreaType {
        address,
        city,
        state,
        neighborhood,
        postal_code,
        county,
        school,
        school_district,
        street,
        university,
        park
    }
}
