/*
 * Adds rental property features to the filter, and only when the builder's status is for_rent.
 * Features are found in two ways. Long names are matched anywhere in the segment, and short names
 * are read two characters at a time from the part after the first hyphen. Both ways check against
 * the same FEATURES list that getScore uses to claim the segment.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyFeatureRent;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.enums.WebFilter;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;
import com.belvelix.realtor_core.javalib.search.SrpPathProcessors;
import com.belvelix.realtor_core.utils.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rental property features, taken from long names anywhere in the segment or two-character short
 * names after the first hyphen; the rent counterpart of PropertyFeatureSalePathProcessor.
 */
public class PropertyFeatureRentPathProcessor implements ISrpPathProcessor {

    /**
     * Filled once from every PropertyFeatureRent value. Every entry therefore casts back to
     * PropertyFeatureRent in the add methods.
     */
    private static final List<WebFilter> FEATURES = new ArrayList<>();

    static {
        FEATURES.addAll(Arrays.asList(PropertyFeatureRent.values()));
    }

    private void addAbbreviatedFeatures(String path, SearchFilterBuilder builder) {
        if (path.contains("-")) {
            // The limit of -1 keeps empty pieces. For "x-" the piece is "", so no pairs are read,
            // and only the piece after the first hyphen is used.
            String abbreviatedString = path.split("-", -1)[1];

            // Reads whole pairs only: "abcd" gives "ab" and "cd", while "abc" gives just "ab" and
            // drops the trailing odd character.
            for (int i = 0; i < abbreviatedString.length() / 2; i++) {
                int featureIndex = (i * 2);

                try {
                    // Each pair is tried on its own, so a failure on one pair is logged and the
                    // following pairs are still read.
                    addFeature(abbreviatedString.substring(featureIndex, featureIndex + 2), builder);
                } catch (Exception e) {
                    RealtorLog.e(e);
                }
            }
        }
    }

    /**
     * Compares the pair with every short name and adds each one that equals it. Entries with an
     * empty short name never match.
     */
    private void addFeature(String feature, SearchFilterBuilder builder) {
        for (WebFilter webFilter : FEATURES) {
            String key = webFilter.getShortName();
            if (Strings.isNonEmpty(key) && key.equals(feature)) {
                builder.addPropertyFeature((PropertyFeatureRent) webFilter);
            }
        }
    }

    /**
     * Uses contains, so a long name anywhere in the segment adds the feature, even inside a longer
     * word.
     */
    private void addSingleFeatures(String path, SearchFilterBuilder builder) {
        for (WebFilter webFilter : FEATURES) {
            String key = webFilter.getLongName();
            if (Strings.isNonEmpty(key) && path.contains(key)) {
                builder.addPropertyFeature((PropertyFeatureRent) webFilter);
            }
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder builder) {
        // Runs only for rentals; the sale processor handles every other status.
        if (builder.getPropertyStatus() != PropertyStatus.for_rent) {
            return;
        }

        // Long names go first, then short codes. A feature found both ways is handed to
        // addPropertyFeature twice.
        addSingleFeatures(path, builder);
        addAbbreviatedFeatures(path, builder);
    }

    @Override
    public int getScore(String currentPath, int remainingPath) {
        // Scoring is shared with the other feature processors through SrpPathProcessors, so this
        // processor and its sale counterpart judge segments against their own feature lists.
        return SrpPathProcessors.getFeaturePathProcessingScore(currentPath, FEATURES);
    }
}
