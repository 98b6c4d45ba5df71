/*
 * Builds query parameters for a rental listing search on top of FormSearchRequestBuilder.
 * getQueryParams() takes the base list and appends, in order, property types, minimum listing
 * date, features, pet-policy flags, listing status and the tour flag. It keeps its own
 * RentSearchCriteria reference to the same object the base class holds, so rental-only getters
 * need no cast.
 */
package com.belvelix.realtor.command;

import com.belvelix.realtor.search.criteria.RentSearchCriteria;
import com.belvelix.realtor.util.Pair;
import com.belvelix.realtor_core.javalib.model.domain.enums.PetPolicy;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType;
import com.belvelix.realtor_core.utils.DateUtils;
import com.belvelix.realtor_core.utils.Strings;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class RentalSearchRequestBuilder extends FormSearchRequestBuilder {
    private RentSearchCriteria mSearchCriteria;

    public RentalSearchRequestBuilder(RentSearchCriteria searchCriteria) {
        super(searchCriteria);
        this.mSearchCriteria = searchCriteria;
    }

    @Override
    public List<Pair<String, String>> getQueryParams() {
        List<Pair<String, String>> queryParams = super.getQueryParams();

        List<PropertyType> propTypes = mSearchCriteria.getPropertyTypes();
        // prop_type is a comma-separated list of the selected types, and it is left out for MLS id
        // searches.
        if (propTypes != null && propTypes.size() > 0) {
            String prTypes = Strings.toCommaSeparatedList(propTypes);
            if (Strings.isNonEmpty(prTypes) && !mSearchCriteria.isMlsIdSearch()) {
                queryParams.add(Pair.of(
                                "prop_type",
                                prTypes));
            }
        }

        // An explicit minimum date takes priority. The 14-day window is computed from the current
        // time as 14 * 86,400,000 = 1,209,600,000 ms, and the long literal keeps the product in
        // long arithmetic.
        if (!Strings.isNullOrEmpty(mSearchCriteria.getListedDateMin())) {
            queryParams.add(Pair.of(
                            "listed_date_min",
                            mSearchCriteria.getListedDateMin()));
        } else if (mSearchCriteria.isNewListing()) {
            // New listings: listed within the last 14 days
            queryParams.add(Pair.of(
                            "listed_date_min",
                            DateUtils.DateToString.getIso8601UtcTimezoneDateStr(new Date(System.currentTimeMillis() - 14L * 24 * 60 * 60 * 1000))));
        }

        String rentalFeature = mSearchCriteria.getRentalFeatureParamValues();
        if (Strings.isNonEmpty(rentalFeature)) {
            queryParams.add(Pair.of(
                            "features",
                            rentalFeature));
        }

        // Each policy in the set adds its own flag, so several can be sent together; the set must
        // not be null.
        Set<PetPolicy> petPolicies = mSearchCriteria.getPetPolicies();
        if (petPolicies.contains(PetPolicy.allows_dogs)) {
            queryParams.add(Pair.of(
                            "allows_dogs",
                            Boolean.TRUE.toString()));
        }
        if (petPolicies.contains(PetPolicy.allows_cats)) {
            queryParams.add(Pair.of(
                            "allows_cats",
                            Boolean.TRUE.toString()));
        }
        if (petPolicies.contains(PetPolicy.no_pets_allowed)) {
            queryParams.add(Pair.of(
                            "no_pets_allowed",
                            Boolean.TRUE.toString()));
        }
        if (petPolicies.contains(PetPolicy.no_pet_policy)) {
            queryParams.add(Pair.of(
                            "no_pet_policy",
                            Boolean.TRUE.toString()));
        }

        Pair<String, String> propStatus = Pair.of(
                        "prop_status",
                        "for_rent");

        // ADDRESS searches get their status from addPropStatusParam, and every other search method
        // falls back to prop_status=for_rent.
        if (!super.addPropStatusParam(queryParams)) {
            queryParams.add(propStatus);
        }

        // is_matterports=true is added only for 3D-tour searches; otherwise the parameter is
        // absent.
        if (mSearchCriteria.isThreeDToursSearch()) {
            queryParams.add(Pair.of(
                            "is_matterports",
                            "true"));
        }

        return queryParams;
    }

}
