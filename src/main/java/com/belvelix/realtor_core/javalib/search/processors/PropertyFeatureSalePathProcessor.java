/*
 * Adds PropertyFeatureSale filters from one path segment for every status except for_rent,
 * including a null status. It first adds constants whose long name appears anywhere in the
 * segment. It then splits off the text after the first hyphen and matches it, two characters at a
 * time, against the short names. getScore uses the shared feature scorer on the same list.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyFeatureSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.enums.WebFilter;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;
import com.belvelix.realtor_core.javalib.search.SrpPathProcessors;
import com.belvelix.realtor_core.utils.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PropertyFeatureSalePathProcessor implements ISrpPathProcessor {

    /**
     * Holds every PropertyFeatureSale constant as a WebFilter; the static block fills it once, and
     * it is only read afterwards.
     */
    private static final List<WebFilter> FEATURES = new ArrayList<>();

    static {
        FEATURES.addAll(Arrays.asList(PropertyFeatureSale.values()));
    }

    private void addAbbreviatedFeatures(String path, SearchFilterBuilder builder) {
        if (path.contains("-")) {
            // Because the segment contains a hyphen, the -1 split always yields an index 1; for
            // "f-abcd-z" that is "abcd".
            String[] brokenUpPath = path.split("-", -1);

            String abbreviatedString = brokenUpPath[1];

            // Trailing odd characters are ignored: "abcde" is read as "ab" and "cd".
            for (int i = 0; i < abbreviatedString.length() / 2; i++) {
                int featureIndex = (i * 2);

                // Each pair is guarded separately, so a failure is logged and the loop continues.
                try {
                    String feature = abbreviatedString.substring(featureIndex, featureIndex + 2);

                    addFeature(feature, builder);
                } catch (Exception e) {
                    RealtorLog.e(e);
                }
            }
        }
    }

    private void addFeature(String feature, SearchFilterBuilder builder) {

        for (WebFilter webFilter : FEATURES) {
            String key = webFilter.getShortName();
            // The match is exact and case-sensitive on the short name, and every equal constant is
            // added.
            if (Strings.isNonEmpty(key) && key.equals(feature)) {
                builder.addPropertyFeature((PropertyFeatureSale) webFilter);
            }
        }
    }

    private void addSingleFeatures(String path, SearchFilterBuilder builder) {

        for (WebFilter webFilter : FEATURES) {
            String key = webFilter.getLongName();
            // Long names match by containment, and empty names are excluded because they would
            // match every segment.
            if (Strings.isNonEmpty(key) && path.contains(key)) {
                builder.addPropertyFeature((PropertyFeatureSale) webFilter);
            }
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder builder) {
        if (builder.getPropertyStatus() == PropertyStatus.for_rent) {
            return;
        }

        addSingleFeatures(path, builder);
        addAbbreviatedFeatures(path, builder);
    }

    @Override
    public int getScore(String currentPath, int remainingPath) {
        return SrpPathProcessors.getFeaturePathProcessingScore(currentPath, FEATURES);
    }
}
