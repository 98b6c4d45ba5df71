/*
 * Adds lot and community features to the search filter from a path segment. A feature matches
 * either by its full name anywhere in the segment or by a run of two-character codes after the
 * first dash, as in "features-abcd". getScore returns 200 as soon as any feature matches, and
 * apply runs both matchers over the same path, so a feature found both ways is passed to the
 * builder twice. Both matchers read the static FEATURES list, filled once with every LotFeature
 * followed by every CommunityFeature.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.CommunityFeature;
import com.belvelix.realtor_core.javalib.model.domain.enums.LotFeature;
import com.belvelix.realtor_core.javalib.model.domain.enums.WebFilter;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;
import com.belvelix.realtor_core.utils.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommunityLotFeaturesPathProcessor implements ISrpPathProcessor {
    private static final List<WebFilter> FEATURES = new ArrayList<>();

    /**
     * These give the index of the dash-separated token that holds the codes and the fixed width of
     * each code.
     */
    private static final int POSITION_ABBREVIATIONS = 1;
    private static final int ABBR_LENGTH = 2;

    static {
        FEATURES.addAll(Arrays.asList(LotFeature.values()));
        FEATURES.addAll(Arrays.asList(CommunityFeature.values()));
    }

    private void addAbbreviatedFeatures(String pathToken, SearchFilterBuilder searchFilterBuilder) {
        if (pathToken.contains("-")) {
            // The -1 limit keeps trailing empty tokens, so "features-" yields an empty code string
            // and the loop runs zero times.
            String[] tokens = pathToken.split("-", -1);
            String abbreviations = tokens[POSITION_ABBREVIATIONS];
            // Integer division drops a trailing odd character, so "abcde" is read as "ab" and "cd"
            // only.
            for (int i = 0; i < (abbreviations.length() / ABBR_LENGTH); i++) {
                int start = i * ABBR_LENGTH;
                int endExclusive = start + ABBR_LENGTH;
                // Each code is tried on its own, so a failure is logged and the remaining codes
                // are still added.
                try {
                    addFeature(abbreviations.substring(start, endExclusive), searchFilterBuilder);
                } catch (Exception e) {
                    RealtorLog.e(e);
                }
            }
        }
    }

    private void addFeature(String abbreviatedFeature, SearchFilterBuilder searchFilterBuilder) {
        // Every feature whose short name equals the code is added, not just the first. Features
        // with an empty short name are skipped.
        for (WebFilter webFilter : FEATURES) {
            String shortName = webFilter.getShortName();
            if (Strings.isNonEmpty(shortName) && shortName.equals(abbreviatedFeature)) {
                addFeature(webFilter, searchFilterBuilder);
            }
        }
    }

    private void addFeature(WebFilter webFilter, SearchFilterBuilder searchFilterBuilder) {
        // Routes the feature to the builder list for its enum type; FEATURES holds only these two
        // types.
        if (webFilter instanceof LotFeature) {
            searchFilterBuilder.addLotFeature((LotFeature) webFilter);
        } else if (webFilter instanceof CommunityFeature) {
            searchFilterBuilder.addCommunityFeature((CommunityFeature) webFilter);
        }
    }

    private void addSingleFeatures(String pathToken, SearchFilterBuilder searchFilterBuilder) {

        for (WebFilter webFilter : FEATURES) {

            String longName = webFilter.getLongName();
            // This is a plain substring match anywhere in the path, so a long name inside a longer
            // word also counts.
            if (Strings.isNonEmpty(longName) && pathToken.contains(longName)) {
                addFeature(webFilter, searchFilterBuilder);
            }
        }
    }

    @Override
    public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
        // Full names are matched before codes, and both matchers run whichever one made getScore
        // succeed.
        addSingleFeatures(path, searchFilterBuilder);
        addAbbreviatedFeatures(path, searchFilterBuilder);
    }

    @Override
    public int getScore(String path, int tokenCount) {

        for (WebFilter webFilter : FEATURES) {
            String shortName = webFilter.getShortName();
            String longName = webFilter.getLongName();

            // && binds tighter than ||. A match needs either a long name anywhere, or both
            // "features-" and the short name anywhere in the path, not only inside the code run.
            boolean featureMatches = Strings.isNonEmpty(longName) && path.contains(longName) ||
                    path.contains("features-") && Strings.isNonEmpty(shortName) && path.contains(shortName);

            if (featureMatches) {
                return 200;
            }
        }

        return 0;
    }
}
