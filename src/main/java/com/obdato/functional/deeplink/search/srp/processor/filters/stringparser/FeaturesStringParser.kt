/*
 * Maps a feature string onto the home, lot and community feature sets of a SearchInputBuilder's
 * filtersBuilder, in one of two modes. applyFeatures cuts the string into two-character codes and
 * keeps each enum entry whose key is among them. applyFeaturesByValue keeps each entry whose
 * prefixedWithPath occurs anywhere in the string. Each category is overwritten, not merged, and an
 * empty selection is stored as null, so calling both public methods leaves only the second call's
 * result.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters.stringparser

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.util.DeepLinkConstants.CommunityFeaturesStringKeys
import com.obdato.functional.deeplink.search.util.DeepLinkConstants.HomeFeaturesStringKeys
import com.obdato.functional.deeplink.search.util.DeepLinkConstants.LotFeaturesStringKeys

/**
 * This class is used to parse the features string and apply them to the SearchInputBuilder instance.
 */
class FeaturesStringParser(private val features: String) {

    private fun applyCommunityFeatures(input: SearchInputBuilder) {
        // The string is re-split for every entry tested; for "A1B2" the codes are "A1" and "B2",
        // so only entries keyed exactly "A1" or "B2" are kept.
        input.filtersBuilder.communityFeatures = CommunityFeaturesStringKeys.entries.filter{
            splitFeatureCodes().contains(it.key)
        }.toSet().takeIf { it.isNotEmpty() }
    }

    private fun applyCommunityFeaturesByValue(input: SearchInputBuilder) {
        input.filtersBuilder.communityFeatures = CommunityFeaturesStringKeys.entries.filter{
            // By-value matching is a plain substring test on the raw string, so text anywhere in
            // it counts. Entries with a null prefixedWithPath are never selected.
            it.prefixedWithPath?.let { text -> features.contains(text) } ?: false
        }.toSet().takeIf { it.isNotEmpty() }
    }

    // Feature codes are two characters each
    private fun splitFeatureCodes(): List<String> {
        // An odd-length string leaves a one-character last chunk, so "A1B" gives "A1" and "B"; an
        // empty string yields no codes, so all three categories become null.
        return features.chunked(2)
    }

    private fun applyHomeFeatures(input: SearchInputBuilder) {
        input.filtersBuilder.homeFeatures = HomeFeaturesStringKeys.entries.filter{
            splitFeatureCodes().contains(it.key)
        }.toSet().takeIf { it.isNotEmpty() }
    }

    private fun applyHomeFeaturesByValue(input: SearchInputBuilder) {
        input.filtersBuilder.homeFeatures = HomeFeaturesStringKeys.entries.filter {
            it.prefixedWithPath?.let { text -> features.contains(text) } ?: false
        }.toSet().takeIf { it.isNotEmpty() }
    }

    private fun applyLotFeatures(input: SearchInputBuilder) {
        input.filtersBuilder.lotFeatures = LotFeaturesStringKeys.entries.filter {
            splitFeatureCodes().contains(it.key)
        }.toSet().takeIf { it.isNotEmpty() }
    }

    private fun applyLotFeaturesByValue(input: SearchInputBuilder) {
        input.filtersBuilder.lotFeatures = LotFeaturesStringKeys.entries.filter {
            it.prefixedWithPath?.let { text -> features.contains(text) } ?: false
        }.toSet().takeIf { it.isNotEmpty() }
    }

    fun applyFeaturesByValue(input: SearchInputBuilder) {
        applyHomeFeaturesByValue(input)
        applyLotFeaturesByValue(input)
        applyCommunityFeaturesByValue(input)
    }

    fun applyFeatures(input: SearchInputBuilder) {
        applyHomeFeatures(input)
        applyLotFeatures(input)
        applyCommunityFeatures(input)
    }
}
