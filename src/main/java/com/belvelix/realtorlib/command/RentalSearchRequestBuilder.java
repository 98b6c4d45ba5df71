/*
 * Extends the form search with rental-specific query parameters and sends it to the MAPI rentals
 * search path. getQueryParams starts from the inherited form parameters, then adds property types,
 * community features and one flag per pet policy, skipping each part that has nothing to send.
 * Responses are wrapped with the ApiResponse flag false.
 */
package com.belvelix.realtorlib.command;

import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.search.PetPolicy;
import com.belvelix.realtorlib.search.RentalPropertyType;
import com.belvelix.realtorlib.search.RentalSearchCriteria;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtor.util.Pair;
import com.belvelix.realtorlib.util.json.JsonException;

import java.util.List;
import java.util.Set;

/**
 * Performs a form-based rental search request
 */
public class RentalSearchRequestBuilder extends FormSearchRequestBuilder
        implements
            ApiResponse.Maker,
            ApiRequestBuilder.IncludeClientId {

    /**
     * The same object the superclass receives, kept here with its rental type so the rental
     * getters are reachable.
     */
    private RentalSearchCriteria mSearchCriteria;

    //-- ctors

    public RentalSearchRequestBuilder(RentalSearchCriteria searchCriteria) {
        super(searchCriteria);
        mSearchCriteria = searchCriteria;
    }

    //-- Path

    @Override
    protected String getBasePath() {
        // Built directly from MAPI_SERVICE_URL rather than from the superclass path.
        return MapiServiceRequestBuilder.MAPI_SERVICE_URL.getValue() + "/rentals/v3/search/";
    }
    //-- Parameters

    @Override
    public List<Pair<String, String>> getQueryParams() {
        List<Pair<String, String>> paramList = super.getQueryParams();

        List<String> typeValues = CollectionUtil.newArrayList();
        for (RentalPropertyType propertyType : mSearchCriteria.getPropertyTypes()) {
            typeValues.add(propertyType.getParamValue());
        }
        if (!typeValues.isEmpty()) {
            // Types are joined by commas in criteria order, so two types become "a,b"; with no
            // types the parameter is left out.
            paramList.add(Pair.of("mapi_property_types", Join.join(",", typeValues)));
        }

        String features = mSearchCriteria.getRentalFeatureParamValues();
        if (Strings.isNonEmpty(features)) {
            paramList.add(Pair.of("mapi_community_features", features));
        }

        // Each policy sets its own flag independently, so a set with DOG_ALLOWED and CAT_ALLOWED
        // sends both dogs=true and cats=true; the set must be non-null.
        Set<PetPolicy> petPolicies = mSearchCriteria.getPetPolicies();
        if (petPolicies.contains(PetPolicy.DOG_ALLOWED)) {
            paramList.add(Pair.of("dogs", "true"));
        }
        if (petPolicies.contains(PetPolicy.CAT_ALLOWED)) {
            paramList.add(Pair.of("cats", "true"));
        }
        if (petPolicies.contains(PetPolicy.NO_PET_ALLOWED)) {
            paramList.add(Pair.of("no_pets_allowed", "true"));
        }
        if (petPolicies.contains(PetPolicy.NOT_DEFINED)) {
            paramList.add(Pair.of("no_pet_policy", "true"));
        }

        return paramList;
    }

    //-- ApiResponse.Maker overrides

    @Override
    public ApiResponse makeApiResponse(
        String responseContent,
        String requestUrlString,
        ApiRequestBuilder requestBuilder)
            throws JsonException {
        return new ApiResponse(responseContent, requestUrlString, false);
    }
}
