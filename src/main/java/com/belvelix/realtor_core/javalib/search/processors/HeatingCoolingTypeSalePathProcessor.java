/*
 * Adds heating and cooling types to a for-sale search from a path segment. A type matches by its
 * full name anywhere in the segment or by two-character codes after the first dash. getScore
 * delegates to SrpPathProcessors with the static FEATURES list of every HeatingCoolingTypeSale,
 * and apply runs the full-name matcher and then the code matcher against that same list. The whole
 * segment is ignored when the builder already holds the for_rent status, so the result depends on
 * the status being set before apply is called.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.HeatingCoolingTypeSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.enums.WebFilter;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;
import com.belvelix.realtor_core.javalib.search.SrpPathProcessors;
import com.belvelix.realtor_core.utils.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HeatingCoolingTypeSalePathProcessor implements ISrpPathProcessor {
    private static final List<WebFilter> FEATURES = new ArrayList<>();

    static {
        FEATURES.addAll(Arrays.asList(HeatingCoolingTypeSale.values()));
    }

    private void addAbbreviatedFeatures(String pathToken, SearchFilterBuilder searchFilterBuilder) {
        if (pathToken.contains("-")) {
            String[] tokens = pathToken.split("-", -1);
            // Only the token after the first dash is read. The -1 split limit keeps "x-" as an
            // empty code string, so no codes are tried.
            String abbreviations = tokens[1];
            // Codes are read two characters at a time and an odd trailing character is dropped, so
            // "abcde" yields "ab" and "cd".
            for (int i = 0; i < (abbreviations.length() / 2); i++) {
                int start = i * 2;
                int endExclusive = start + 2;
                try {
                    addFeature(abbreviations.substring(start, endExclusive), searchFilterBuilder);
                } catch (Exception e) {
                    RealtorLog.e(e);
                }
            }
        }
    }

    private void addFeature(String abbreviatedFeature, SearchFilterBuilder searchFilterBuilder) {
        for (WebFilter webFilter : FEATURES) {
            String shortName = webFilter.getShortName();
            // Adds every type whose non-empty short name equals the code. The cast holds because
            // FEATURES contains only HeatingCoolingTypeSale values.
            if (Strings.isNonEmpty(shortName) && shortName.equals(abbreviatedFeature)) {
                searchFilterBuilder.addHeatingCoolingTypeSale((HeatingCoolingTypeSale) webFilter);
            }
        }
    }

    private void addSingleFeatures(String pathToken, SearchFilterBuilder searchFilterBuilder) {
        for (WebFilter webFilter : FEATURES) {
            String longName = webFilter.getLongName();
            // This is a substring match, so a long name anywhere in the path counts.
            if (Strings.isNonEmpty(longName) && pathToken.contains(longName)) {
                searchFilterBuilder.addHeatingCoolingTypeSale((HeatingCoolingTypeSale) webFilter);
            }
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
        PropertyStatus propertyStatus = searchFilterBuilder.getPropertyStatus();
        // A rental search gets none of these types, while a null status or any other status
        // proceeds.
        if (propertyStatus == PropertyStatus.for_rent) {
            return;
        }

        addSingleFeatures(path, searchFilterBuilder);
        addAbbreviatedFeatures(path, searchFilterBuilder);
    }

    @Override
    public int getScore(String path, int tokenCount) {
        return SrpPathProcessors.getFeaturePathProcessingScore(path, FEATURES);
    }
}
