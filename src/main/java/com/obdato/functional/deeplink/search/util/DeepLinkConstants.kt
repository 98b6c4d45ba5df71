/*
 * Holds the string keys for deep-link search: path segments for search, detail and
 * point-of-interest links, and three enums mapping short feature codes to community, home and lot
 * feature values. The lists and enums are tied together: every entry of featureFilterKeys is the
 * prefixedWithPath of exactly one constant across the three enums, so a new path-style filter
 * needs a change in both places. Each two-character key is distinct within and across the three
 * enums, so a code alone picks out one constant.
 */
package com.obdato.functional.deeplink.search.util

import com.obdato.functional.search_business.domain.model.CommunityPropertyFeatures
import com.obdato.functional.search_business.domain.model.HomePropertyFeatures
import com.obdato.functional.search_business.domain.model.LotPropertyFeatures
import com.obdato.functional.search_business.domain.model.RentCommunityPropertyFeatures
import com.obdato.functional.search_business.domain.model.RentHomePropertyFeatures

object DeepLinkConstants {

    /**
     * The four point-of-interest keys (university, park, schools, district) also appear here, so
     * such a segment matches both this list and pointOfInterestKeys.
     */
    internal val searchPathKeys = listOf(
        "apartments", "rentals", "homesforrent",
        "realestateandhomes-search", "soldhomeprices", "foreclosures", "newhomesconstruction",
        "propertyrecord-search", "schools", "district", "university", "park",
        "searchpath"
    )

    /**
     * Neither detail key appears in searchPathKeys, so a segment never matches both lists.
     */
    internal val detailPathKeys = listOf(
        "realestateandhomes-detail", "details"
    )

    /**
     * Every entry here is also in searchPathKeys.
     */
    internal val pointOfInterestKeys = listOf(
        "university", "park", "schools", "district"
    )

    /**
     * Seventeen path-style filter names, each equal to one enum constant's prefixedWithPath; for
     * example "with_basement" is HomeFeaturesStringKeys.BASEMENT and "with_cityview" is
     * LotFeaturesStringKeys.CITY_VIEW. The order here does not follow the enums.
     */
    internal val featureFilterKeys = listOf(
        "with_basement", "with_centralair", "with_cityview",
        "with_energyefficient", "with_elevator", "with_gameroom", "with_inunitlaundry", "with_swimmingpool",
        "with_rvboatparking", "with_hillmountain", "with_lakeview", "with_oceanview", "with_waterfront",
        "with_communitypark", "with_recreationfacility", "with_tenniscourt", "with_cornerlot"
    )

    /**
     * Community feature codes, each with a buy/sold and a rent value, where null means no value on
     * that side. PARKING ("g1") is the only constant with no buy/sold value, and only POOL,
     * PARKING, GYM and LAUNDRY_ROOM have a rent value. prefixedWithPath is set only for PARKS,
     * RECREATION_FACILITY and TENNIS_COURT.
     */
    enum class CommunityFeaturesStringKeys(
        val key: String,
        val valueForBuyAndSold: CommunityPropertyFeatures?,
        val valueForRent: RentCommunityPropertyFeatures?,
        val prefixedWithPath: String?
    ) {
        BOAT_FACILITY(
            "cb",
            CommunityPropertyFeatures.COMMUNITY_BOAT_FACILITIES,
            null,
            null
        ),
        POOL(
            "cs",
            CommunityPropertyFeatures.COMMUNITY_SWIMMING_POOLS,
            RentCommunityPropertyFeatures.SWIMMING_POOL,
            null
        ),
        PARKS(
            "cp",
            CommunityPropertyFeatures.COMMUNITY_PARKS,
            null,
            "with_communitypark"
        ),
        HORSE_FACILITY(
            "ch",
            CommunityPropertyFeatures.COMMUNITY_HORSE_FACILITIES,
            null,
            null
        ),
        GOLF_COURSE(
            "cg",
            CommunityPropertyFeatures.COMMUNITY_GOLF_COURSE,
            null,
            null
        ),
        CLUB_HOUSE(
            "cc",
            CommunityPropertyFeatures.COMMUNITY_CLUBHOUSE,
            null,
            null
        ),
        PARKING(
            "g1",
            null,
            RentCommunityPropertyFeatures.GARAGE_1_OR_MORE,
            null
        ),
        GYM(
            "gy",
            CommunityPropertyFeatures.COMMUNITY_GYM,
            RentCommunityPropertyFeatures.COMMUNITY_GYM,
            null
        ),
        LAUNDRY_ROOM(
            "lr",
            CommunityPropertyFeatures.COMMUNITY_LAUNDRY_ROOM,
            RentCommunityPropertyFeatures.LAUNDRY_ROOM,
            null
        ),
        RECREATION_FACILITY(
            "rf",
            CommunityPropertyFeatures.COMMUNITY_RECREATION_FACILITIES,
            null,
            "with_recreationfacility"
        ),
        SECURITY_FEATURE(
            "cf",
            CommunityPropertyFeatures.COMMUNITY_SECURITY_FEATURES,
            null,
            null
        ),
        SPA_OR_HOT_RUB(
            "co",
            CommunityPropertyFeatures.COMMUNITY_SPA_OR_HOT_TUB,
            null,
            null
        ),
        TENNIS_COURT(
            "tc",
            CommunityPropertyFeatures.COMMUNITY_TENNIS_COURTS,
            null,
            "with_tenniscourt"
        );
    }

    /**
     * Home feature codes with the same four columns as the community enum. Every constant has a
     * buy/sold value; only CENTRAL_AIR and LAUNDRY_ROOM have a rent value, and eight constants
     * carry a path-style filter name.
     */
    enum class HomeFeaturesStringKeys(
        val key: String,
        val valueForBuyAndSold: HomePropertyFeatures?,
        val valueForRent: RentHomePropertyFeatures?,
        val prefixedWithPath: String?
    ) {
        ACCESSIBILITY(
            "df",
            HomePropertyFeatures.ACCESSIBILITY_FEATURES,
            null,
            null
        ),
        BASEMENT(
            "bm",
            HomePropertyFeatures.BASEMENT,
            null,
            "with_basement"
        ),
        CARPORT(
            "ga",
            HomePropertyFeatures.CARPORT,
            null,
            null
        ),
        /**
         * One of the two home constants with all columns set: code "ca", buy/sold value, rent
         * value and "with_centralair".
         */
        CENTRAL_AIR(
            "ca",
            HomePropertyFeatures.CENTRAL_AIR,
            RentHomePropertyFeatures.CENTRAL_AIR,
            "with_centralair"
        ),
        CENTRAL_HEAT(
            "he",
            HomePropertyFeatures.CENTRAL_HEAT,
            null,
            null
        ),

        DEN_OFFICE(
            "do",
            HomePropertyFeatures.DEN_OR_OFFICE,
            null,
            null
        ),
        DINING_ROOM(
            "dr",
            HomePropertyFeatures.DINING_ROOM,
            null,
            null
        ),

        ELEVATOR(
            "el",
            HomePropertyFeatures.ELEVATOR,
            null,
            "with_elevator"
        ),
        ENERGY_EFFICIENT(
            "ee",
            HomePropertyFeatures.ENERGY_EFFICIENT,
            null,
            "with_energyefficient"
        ),

        FAMILY_ROOM(
            "fr",
            HomePropertyFeatures.FAMILY_ROOM,
            null,
            null
        ),
        FIREPLACE(
            "fp",
            HomePropertyFeatures.FIREPLACE,
            null,
            null
        ),
        FORCED_AIR(
            "fa",
            HomePropertyFeatures.FORCED_AIR,
            null,
            null
        ),

        GAME_ROOM(
            "gr",
            HomePropertyFeatures.GAME_ROOM,
            null,
            "with_gameroom"
        ),

        HARDWOOD_FLOORS(
            "hw",
            HomePropertyFeatures.HARDWOOD_FLOORS,
            null,
            null
        ),
        HORSE_FACILITY(
            "hf",
            HomePropertyFeatures.HORSE_FACILITY,
            null,
            null
        ),

        /**
         * Code "wd" maps to LAUNDRY_ROOM for buy/sold but to WASHER_DRYER for rent, and to the
         * path filter "with_inunitlaundry", so the rent constant's name differs from this one's.
         */
        LAUNDRY_ROOM(
            "wd",
            HomePropertyFeatures.LAUNDRY_ROOM, RentHomePropertyFeatures.WASHER_DRYER,
            "with_inunitlaundry"
        ),
        POOL(
            "sp",
            HomePropertyFeatures.POOL,
            null,
            "with_swimmingpool"
        ),
        RV_OR_BOAT_PARKING(
            "rv",
            HomePropertyFeatures.RV_OR_BOAT_PARKING,
            null,
            "with_rvboatparking"
        ),
        SPA_OR_HOT_TUB(
            "ht",
            HomePropertyFeatures.SPA_OR_HOT_TUB,
            null,
            null
        );

    }

    /**
     * Lot codes have one non-null value and no rent column, so every lot code yields a
     * LotPropertyFeatures; six of the ten constants carry a path-style filter name.
     */
    enum class LotFeaturesStringKeys(
        val key: String,
        val value: LotPropertyFeatures,
        val prefixedWithPath: String?
    ) {
        CORNER_LOT(
            "cl",
            LotPropertyFeatures.CORNER_LOT,
            "with_cornerlot"
        ),
        CUL_DE_SAC(
            "cu",
            LotPropertyFeatures.CUL_DE_SAC,
            null
        ),
        CITY_VIEW(
            "cv",
            LotPropertyFeatures.CITY_VIEW,
            "with_cityview"
        ),
        /**
         * "gv" belongs to the view and "gc" to the lot on the next constant; the codes are close,
         * so keep each paired with its constant.
         */
        GOLF_COURSE_VIEW(
            "gv",
            LotPropertyFeatures.GOLF_COURSE_VIEW,
            null
        ),
        GOLF_COURSE_LOT(
            "gc",
            LotPropertyFeatures.GOLF_COURSE_LOT,
            null
        ),
        HILL_MTN_VIEW(
            "hm",
            LotPropertyFeatures.HILL_OR_MOUNTAIN_VIEW,
            "with_hillmountain"
        ),
        LAKE_VIEW(
            "lv",
            LotPropertyFeatures.LAKE_VIEW,
            "with_lakeview"
        ),
        OCEAN_VIEW(
            "ov",
            LotPropertyFeatures.OCEAN_VIEW,
            "with_oceanview"
        ),
        /**
         * RIVER_VIEW has no path filter, unlike the lake and ocean views, so in this enum it is
         * reached only through its code "ri".
         */
        RIVER_VIEW(
            "ri",
            LotPropertyFeatures.RIVER_VIEW,
            null
        ),
        WATERFRONT(
            "wf",
            LotPropertyFeatures.WATERFRONT,
            "with_waterfront"
        );

    }
}
