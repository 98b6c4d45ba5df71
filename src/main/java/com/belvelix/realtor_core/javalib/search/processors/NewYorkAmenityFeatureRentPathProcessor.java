/*
 * Turns one path segment into New York amenity filters for rentals, and does nothing unless the
 * builder's status is already for_rent. apply first sets the New York flag from the builder. It
 * then adds each NewYorkAmenityFeatureRent whose long name appears anywhere in the segment.
 * Finally it reads the text after the first hyphen as two-character short codes. getScore hands
 * the decision to the shared feature scorer, using the same constant list.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.NewYorkAmenityFeatureRent;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.enums.WebFilter;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;
import com.belvelix.realtor_core.javalib.search.SrpPathProcessors;
import com.belvelix.realtor_core.utils.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewYorkAmenityFeatureRentPathProcessor implements ISrpPathProcessor {

    /**
     * Holds every NewYorkAmenityFeatureRent constant, typed as WebFilter so that the shared scorer
     * can take it; the static block fills it once.
     */
    private static final List<WebFilter> NEW_YORK_AMENITY_FEATURES = new ArrayList<>();

    static {
        NEW_YORK_AMENITY_FEATURES.addAll(Arrays.asList(NewYorkAmenityFeatureRent.values()));
    }

    private void addAbbreviatedFeatures(String path, SearchFilterBuilder builder) {
        if (path.contains("-")) {
            // The -1 limit keeps empty pieces, and the segment contains a hyphen, so index 1
            // always exists. It is the text between the first and second hyphens: "x-abcd-y" gives
            // "abcd".
            String[] brokenUpPath = path.split("-", -1);

            String abbreviatedString = brokenUpPath[1];

            // Integer division drops an odd last character: "abcde" has length 5, so two passes
            // read "ab" and "cd", and "e" is ignored.
            for (int i = 0; i < abbreviatedString.length() / 2; i++) {
                int featureIndex = (i * 2);

                try {
                    String feature = abbreviatedString.substring(featureIndex, featureIndex + 2);

                    addFeature(feature, builder);
                }
                catch (Exception e) {
                    RealtorLog.e(e);
                }
            }
        }
    }

    /**
     * Compares exactly and case-sensitively against each short name; every match is added, and an
     * unknown code adds nothing.
     */
    private void addFeature(String feature, SearchFilterBuilder builder) {

        for (WebFilter webFilter : NEW_YORK_AMENITY_FEATURES) {
            String key = webFilter.getShortName();
            if (Strings.isNonEmpty(key) && key.equals(feature)) {
                builder.addNewYorkAmenityRentFeature((NewYorkAmenityFeatureRent) webFilter);
            }
        }
    }

    /**
     * Long names match by containment, so one segment can add several features; empty names are
     * skipped because contains("") is always true.
     */
    private void addSingleFeatures(String path, SearchFilterBuilder builder) {

        for (WebFilter webFilter : NEW_YORK_AMENITY_FEATURES) {
            String key = webFilter.getLongName();
            if (Strings.isNonEmpty(key) && path.contains(key)) {
                builder.addNewYorkAmenityRentFeature((NewYorkAmenityFeatureRent) webFilter);
            }
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder builder) {
        if (builder.getPropertyStatus() != PropertyStatus.for_rent) {
            return;
        }

        builder.setNewYorkExperience(SrpPathProcessors.isNewYorkSearch(builder));
        addSingleFeatures(path, builder);
        addAbbreviatedFeatures(path, builder);
    }

    @Override
    public int getScore(String currentPath, int remainingPath) {
        return SrpPathProcessors.getFeaturePathProcessingScore(currentPath, NEW_YORK_AMENITY_FEATURES);
    }
}
