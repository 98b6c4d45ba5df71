/*
 * Ties each rental feature choice to a RentPropertyFeatureComplement with a label, a test-tag stem
 * and one domain value. The entries here set either a home value or a community value. The
 * companion builds checkbox items and maps between labels and domain values separately for home
 * and community features. Both directions search entries linearly and drop anything that has no
 * match. Calling both ...ForNames functions on the same label list splits it into its home part
 * and its community part.
 */
package com.obdato.feature.search.presentation.model.propertyFeatures

import com.obdato.functional.search_business.domain.model.RentCommunityPropertyFeatures
import com.obdato.functional.search_business.domain.model.RentHomePropertyFeatures

enum class RentFeatures(val rentComplement: RentPropertyFeatureComplement) {
    CENTRAL_AIR(
        RentPropertyFeatureComplement(
            featureName = "Central air",
            automationId =  "search_features_centralAir",
            homePropertyFeature = RentHomePropertyFeatures.CENTRAL_AIR,
        )
    ),
    WASHER_DRYER(
        RentPropertyFeatureComplement(
            featureName = "Washer / dryer",
            automationId =  "search_features_washerDryer",
            homePropertyFeature = RentHomePropertyFeatures.WASHER_DRYER,
        )
    ),
    GYM(
        RentPropertyFeatureComplement(
            featureName = "Gym",
            automationId =  "search_features_gym",
            communityFeatures = RentCommunityPropertyFeatures.COMMUNITY_GYM,
        )
    ),
    LAUNDRY_ROOM(
        RentPropertyFeatureComplement(
            featureName = "Laundry room",
            automationId =  "search_features_laundryRoom",
            communityFeatures = RentCommunityPropertyFeatures.LAUNDRY_ROOM,
        )
    ),
    /**
     * The label "Parking" maps to GARAGE_1_OR_MORE, so it comes back as "Parking" when read from
     * the domain value.
     */
    PARKING(
        RentPropertyFeatureComplement(
            featureName = "Parking",
            automationId =  "search_features_parking",
            communityFeatures = RentCommunityPropertyFeatures.GARAGE_1_OR_MORE,
        )
    ),
    POOL(
        RentPropertyFeatureComplement(
            featureName = "Pool",
            automationId =  "search_features_pool",
            communityFeatures = RentCommunityPropertyFeatures.SWIMMING_POOL,
        )
    );

    companion object {
        /**
         * isHomeFeature is true only for CENTRAL_AIR and WASHER_DRYER, because they are the only
         * entries that set homePropertyFeature. Tags follow the stem plus "_text" or "_checkbox"
         * pattern.
         */
        fun buildPropertyFeatureItems(): List<PropertyFeatureItem> {
            return entries.map { rentFeature ->
                PropertyFeatureItem(
                    text = rentFeature.rentComplement.featureName,
                    textTestTag = "${rentFeature.rentComplement.automationId}_text",
                    checkBoxTestTag = "${rentFeature.rentComplement.automationId}_checkbox",
                    isHomeFeature = rentFeature.rentComplement.homePropertyFeature != null,
                )
            }
        }

        fun getHomeFeatureNames(homeFeatures: List<RentHomePropertyFeatures>?): List<String>? {
            return homeFeatures?.mapNotNull { feature ->
                entries.find { it.rentComplement.homePropertyFeature == feature }?.rentComplement?.featureName
            }
        }

        /**
         * Community labels still find an entry, but its home value is null, so mapNotNull drops
         * them: ["Gym", "Central air"] gives [CENTRAL_AIR]. A null list returns null.
         */
        fun getHomeFeaturesForNames(rentFeatures: List<String>?): List<RentHomePropertyFeatures>? {
            return rentFeatures?.mapNotNull { features ->
                entries.find { it.rentComplement.featureName == features }?.rentComplement?.homePropertyFeature
            }
        }

        /**
         * The input elements are non-null, so they never match the null community value held by
         * home entries. Those entries therefore never contribute a name.
         */
        fun getCommunityFeatureNames(communityFeatures: List<RentCommunityPropertyFeatures>?): List<String>? {
            return communityFeatures?.mapNotNull { feature ->
                entries.find { it.rentComplement.communityFeatures == feature }?.rentComplement?.featureName
            }
        }

        /**
         * This mirrors the home lookup: ["Gym", "Central air"] gives [COMMUNITY_GYM], because the
         * home-only label has a null community value.
         */
        fun getCommunityFeaturesForNames(rentFeatures: List<String>?): List<RentCommunityPropertyFeatures>? {
            return rentFeatures?.mapNotNull { features ->
                entries.find { it.rentComplement.featureName == features }?.rentComplement?.communityFeatures
            }
        }
    }

}
