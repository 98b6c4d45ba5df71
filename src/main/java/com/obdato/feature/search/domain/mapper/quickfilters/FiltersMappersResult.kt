/*
 * Defines a closed set of result values, each pairing an Int named stringResource with a list of
 * parameter values: one subtype per kind of filter condition, plus an Empty result. The subtypes
 * hold no logic. They differ only in their type and in whether params must be passed, so consuming
 * code tells kinds apart by type. Every subtype is a data class or data object, so two results are
 * equal only when their type and every field match. PropertyType and Keyword are the only subtypes
 * with fields beyond the two interface properties.
 */
package com.obdato.feature.search.domain.mapper.quickfilters

/**
 * Because the interface is sealed, a when over it without an else branch must cover every subtype,
 * so adding a subtype here makes such whens fail to compile until they handle it.
 */
sealed interface FiltersMappersResult {
    /**
     * Int shared by every subtype. Empty holds 0 and Keyword defaults to 0 as well, so this value
     * alone cannot tell those two apart and the type must be checked.
     */
    val stringResource: Int
    /**
     * Elements are non-null values of any type, and their order counts in data class equality:
     * PriceMinMax(r, listOf(1, 2)) differs from PriceMinMax(r, listOf(2, 1)).
     */
    val params: List<Any>

    /**
     * Singleton result with no values; as a data object it prints as Empty and equals only itself.
     */
    data object Empty : FiltersMappersResult {
        override val stringResource: Int = 0
        override val params: List<Any> = emptyList()
    }

    /**
     * Each range kind has MinMax, OnlyMin and OnlyMax variants with identical fields, so the type
     * itself records which bounds apply. Data class equality also compares the class, so
     * PriceOnlyMin(r, p) never equals PriceOnlyMax(r, p).
     */
    data class PriceMinMax(override val stringResource: Int, override val params: List<Any>) : FiltersMappersResult
    data class BedroomsMinMax(override val stringResource: Int, override val params: List<Any>) : FiltersMappersResult
    data class BathroomsMinMax(override val stringResource: Int, override val params: List<Any>) : FiltersMappersResult
    data class HomeSizeMinMax(override val stringResource: Int, override val params: List<Any>) : FiltersMappersResult
    data class LotSizeMinMax(override val stringResource: Int, override val params: List<Any>) : FiltersMappersResult
    data class LotSizeOnlyMin(override val stringResource: Int, override val params: List<Any>) : FiltersMappersResult
    data class LotSizeOnlyMax(override val stringResource: Int, override val params: List<Any>) : FiltersMappersResult
    data class HomeAgeMinMax(override val stringResource: Int, override val params: List<Any>) : FiltersMappersResult
    data class PriceOnlyMin(override val stringResource: Int, override val params: List<Any>) : FiltersMappersResult
    data class PriceOnlyMax(override val stringResource: Int, override val params: List<Any>) : FiltersMappersResult
    data class BedroomsOnlyMin(override val stringResource: Int, override val params: List<Any>) : FiltersMappersResult
    data class BedroomsOnlyMax(override val stringResource: Int, override val params: List<Any>) : FiltersMappersResult
    data class BathroomsOnlyMin(override val stringResource: Int, override val params: List<Any>) : FiltersMappersResult
    data class BathroomsOnlyMax(override val stringResource: Int, override val params: List<Any>) : FiltersMappersResult
    data class HomeSizeOnlyMin(override val stringResource: Int, override val params: List<Any>) : FiltersMappersResult
    data class HomeSizeOnlyMax(override val stringResource: Int, override val params: List<Any>) : FiltersMappersResult
    data class HomeAgeOnlyMin(override val stringResource: Int, override val params: List<Any>) : FiltersMappersResult
    data class HomeAgeOnlyMax(override val stringResource: Int, override val params: List<Any>) : FiltersMappersResult
    /**
     * Like the range variants above, this one and RadiusType and MaxHoaType have no default for
     * params, so every caller must pass a list, even an empty one.
     */
    data class DaysOnRealtorType(override val stringResource: Int, override val params: List<Any>) : FiltersMappersResult
    data class RadiusType(override val stringResource: Int, override val params: List<Any>) : FiltersMappersResult
    data class MaxHoaType(override val stringResource: Int, override val params: List<Any>) : FiltersMappersResult
    /**
     * From here most subtypes default params to an empty list, so they can be built from the Int
     * alone; NoHoaType(r) equals NoHoaType(r, emptyList()).
     */
    data class NoHoaType(
        override val stringResource: Int,
        override val params: List<Any> = emptyList()
    ) : FiltersMappersResult
    data class MultiStoryType(
        override val stringResource: Int,
        override val params: List<Any> = emptyList()
    ) : FiltersMappersResult
    data class SingleStoryType(
        override val stringResource: Int,
        override val params: List<Any> = emptyList()
    ) : FiltersMappersResult
    /**
     * serverKey is a String outside the interface and takes part in equality, so two PropertyType
     * values with the same stringResource but different serverKey are not equal. Code holding a
     * FiltersMappersResult must cast to PropertyType to read it.
     */
    data class PropertyType(
        override val stringResource: Int,
        override val params: List<Any> = emptyList(),
        val serverKey: String = "",
    ) : FiltersMappersResult
    data class CommuteFilter(override val stringResource: Int, override val params: List<Any>) : FiltersMappersResult
    data class HomeFeatures(
        override val stringResource: Int,
        override val params: List<Any> = emptyList()
    ) : FiltersMappersResult
    data class BuyExistingHomes(
        override val stringResource: Int,
        override val params: List<Any> = emptyList()
    ) : FiltersMappersResult
    data class BuyPriceReduced(
        override val stringResource: Int,
        override val params: List<Any> = emptyList()
    ) : FiltersMappersResult
    data class BuyForeclosures(
        override val stringResource: Int,
        override val params: List<Any> = emptyList()
    ) : FiltersMappersResult
    data class BuyNewConstructionOnly(
        override val stringResource: Int,
        override val params: List<Any> = emptyList()
    ) : FiltersMappersResult
    data class BuyHidePendingContingent(
        override val stringResource: Int,
        override val params: List<Any> = emptyList()
    ) : FiltersMappersResult
    data class BuyVirtualToursOnly(
        override val stringResource: Int,
        override val params: List<Any> = emptyList()
    ) : FiltersMappersResult
    data class BuyThreeDToursOnly(
        override val stringResource: Int,
        override val params: List<Any> = emptyList()
    ) : FiltersMappersResult
    data class BuyOpenHouseOnly(override val stringResource: Int, override val params: List<Any> = emptyList()) : FiltersMappersResult
    data class BuyOnly55PlusCommunity(
        override val stringResource: Int,
        override val params: List<Any> = emptyList()
    ) : FiltersMappersResult
    data class BuyHide55PlusCommunity(
        override val stringResource: Int,
        override val params: List<Any> = emptyList()
    ) : FiltersMappersResult
    data class BuyOnlyForeclosures(
        override val stringResource: Int,
        override val params: List<Any> = emptyList()
    ) : FiltersMappersResult
    /**
     * text is required and comes first, while stringResource defaults to 0, so Keyword("x") is a
     * complete value. The text is not placed in params, so consumers must read it from this type
     * directly.
     */
    data class Keyword(
        val text: String,
        override val stringResource: Int = 0,
        override val params: List<Any> = emptyList()
    ) : FiltersMappersResult
    data class CatsFilter(
        override val stringResource: Int,
        override val params: List<Any> = emptyList()
    ) : FiltersMappersResult
    data class DogsFilter(
        override val stringResource: Int,
        override val params: List<Any> = emptyList()
    ) : FiltersMappersResult
    /**
     * Unlike the pet and rent subtypes around it, params has no default here, so a list must
     * always be passed.
     */
    data class AvailabilityDateFilter(
        override val stringResource: Int,
        override val params: List<Any>
    ) : FiltersMappersResult
    data class RentCommunityFeatures(
        override val stringResource: Int,
        override val params: List<Any> = emptyList()
    ) : FiltersMappersResult
    data class RentHomeFeatures(
        override val stringResource: Int,
        override val params: List<Any> = emptyList()
    ) : FiltersMappersResult
    data class LotFeatures(
        override val stringResource: Int,
        override val params: List<Any> = emptyList()
    ) : FiltersMappersResult
    data class CommunityFeatures(
        override val stringResource: Int,
        override val params: List<Any> = emptyList()
    ) : FiltersMappersResult

    data class BuyBuilderPromotions(
        override val stringResource: Int,
        override val params: List<Any> = emptyList()
    ) : FiltersMappersResult
    /**
     * Like CommuteFilter and AvailabilityDateFilter, this subtype keeps params mandatory, so
     * construction needs both arguments.
     */
    data class CarGarageType(override val stringResource: Int, override val params: List<Any>) : FiltersMappersResult
}
