/*
 * Maps each search editor selector row (by view id) to its title and description string resources,
 * its select-all-if-empty flag, its SelectorStyle and the SelectorEnum class that supplies its
 * options. The two companion lookups find an entry by view id or by option class. Selections live
 * in a SearchEditorSelections object that the caller owns and passes in. getSelectedOptions reads
 * the entry's current values out of it as a list, and setSearchEditorSelections writes a list
 * back, narrowed to the entry's option type. setSearchEditorMinMax handles the paired range bounds
 * for home size, lot size and home age, and two private extensions at the end convert single
 * values to and from lists.
 */
package com.belvelix.searcheditor.fragment.enums

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.belvelix.androidlib.dialog.SelectorStyle
import com.belvelix.realtor_core.javalib.model.domain.enums.CommunityFeature
import com.belvelix.realtor_core.javalib.model.domain.enums.DaysSinceListingOnMarketFeature
import com.belvelix.realtor_core.javalib.model.domain.enums.HeatingCoolingTypeSale
import com.belvelix.realtor_core.javalib.model.domain.enums.HomeAge
import com.belvelix.realtor_core.javalib.model.domain.enums.HomeSize
import com.belvelix.realtor_core.javalib.model.domain.enums.LotFeature
import com.belvelix.realtor_core.javalib.model.domain.enums.LotSize
import com.belvelix.realtor_core.javalib.model.domain.enums.NewYorkAmenityFeatureRent
import com.belvelix.realtor_core.javalib.model.domain.enums.NewYorkAmenityFeatureSale
import com.belvelix.realtor_core.javalib.model.domain.enums.ParkingTypeSale
import com.belvelix.realtor_core.javalib.model.domain.enums.PetPolicy
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyFeatureRent
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyFeatureSale
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatusViewRent
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeNYRent
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeNYSale
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeRent
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeSale
import com.belvelix.realtor_core.javalib.model.domain.enums.Radius
import com.belvelix.realtor_core.javalib.model.domain.enums.RadiusRent
import com.belvelix.realtor_core.javalib.model.domain.enums.SelectorEnum
import com.belvelix.searcheditor.R
import com.belvelix.searcheditor.SearchEditorSelections

/**
 * descResId is only a constructor parameter here; the property of the same name below turns a null
 * into 0. titleResId and titleResIdUplift are private and are read only through
 * getTitleResIDUplift.
 */
enum class SearchEditorSelectorConfig constructor(
    @IdRes val viewResId: Int,
    @StringRes private val titleResId: Int,
    @StringRes descResId: Int?,
    val isSelectAllIfEmpty: Boolean,
    @StringRes private val titleResIdUplift: Int?,
    val selectorOptionsEnum: Class<out SelectorEnum>,
    val selectorStyle: SelectorStyle,
) {

    /**
     * A RADIO entry with a single stored value, radius; getSelectedOptions wraps it in a list of
     * zero or one items, and setSearchEditorSelections keeps only the first item it is given.
     */
    RADIUS(
        viewResId = R.id.search_editor_row_radius,
        titleResId = R.string.expand_search_area,
        descResId = null,
        isSelectAllIfEmpty = false,
        titleResIdUplift = R.string.expand_search_area_uplift,
        selectorOptionsEnum = Radius::class.java,
        selectorStyle = SelectorStyle.RADIO
    ),

    RADIUS_RENT(
        viewResId = R.id.search_editor_row_radius_rent,
        titleResId = R.string.expand_search_area,
        descResId = null,
        isSelectAllIfEmpty = false,
        titleResIdUplift = R.string.expand_search_area_uplift,
        selectorOptionsEnum = RadiusRent::class.java,
        selectorStyle = SelectorStyle.RADIO
    ),

    /**
     * No branch of getSelectedOptions matches this entry, so it returns null, and
     * setSearchEditorSelections leaves the selections unchanged for it.
     */
    PROPERTY_STATUS_VIEW_RENT(
        viewResId = R.id.search_editor_row_property_status_view_rent,
        titleResId = R.string.property_status_view,
        descResId = null,
        isSelectAllIfEmpty = false,
        titleResIdUplift = R.string.property_status_view_uplift,
        selectorOptionsEnum = PropertyStatusViewRent::class.java,
        selectorStyle = SelectorStyle.CHECKBOX
    ),

    /**
     * One of four entries with isSelectAllIfEmpty set to true; the other three are the remaining
     * property type entries below it.
     */
    PROPERTY_TYPE_SALE(
        viewResId = R.id.search_editor_row_property_type_sale,
        titleResId = R.string.property_type,
        descResId = null,
        isSelectAllIfEmpty = true,
        titleResIdUplift = R.string.property_type_uplift,
        selectorOptionsEnum = PropertyTypeSale::class.java,
        selectorStyle = SelectorStyle.CHECKBOX
    ),

    PROPERTY_TYPE_NY_SALE(
        viewResId = R.id.search_editor_row_property_type_ny_sale,
        titleResId = R.string.property_type_ny,
        descResId = null,
        isSelectAllIfEmpty = true,
        titleResIdUplift = R.string.property_type_uplift,
        selectorOptionsEnum = PropertyTypeNYSale::class.java,
        selectorStyle = SelectorStyle.CHECKBOX
    ),

    PROPERTY_TYPE_RENT(
        viewResId = R.id.search_editor_row_property_type_rent,
        titleResId = R.string.property_type,
        descResId = null,
        isSelectAllIfEmpty = true,
        titleResIdUplift = R.string.property_type_uplift,
        selectorOptionsEnum = PropertyTypeRent::class.java,
        selectorStyle = SelectorStyle.CHECKBOX
    ),

    /**
     * Its selections are read by getSelectedOptions and written by
     * setSearchEditorSelections.
     */
    PROPERTY_TYPE_NY_RENT(
        viewResId = R.id.search_editor_row_property_type_ny_rent,
        titleResId = R.string.property_type_ny_rent,
        descResId = null,
        isSelectAllIfEmpty = true,
        titleResIdUplift = R.string.property_type_uplift,
        selectorOptionsEnum = PropertyTypeNYRent::class.java,
        selectorStyle = SelectorStyle.CHECKBOX
    ),

    /**
     * Shares its view id and HomeSize option class with HOME_SIZE_MIN and HOME_SIZE_MAX. Because
     * it is declared first, both companion lookups return HOME_SIZE for that id or that class.
     */
    HOME_SIZE(
        viewResId = R.id.search_editor_row_home_size,
        titleResId = R.string.home_size,
        descResId = null,
        isSelectAllIfEmpty = false,
        titleResIdUplift = R.string.home_size_uplift,
        selectorOptionsEnum = HomeSize::class.java,
        selectorStyle = SelectorStyle.RADIO
    ),

    /**
     * Neither companion lookup can return this entry, since HOME_SIZE comes earlier with the same
     * view id and option class; code reaches it only by direct reference.
     */
    HOME_SIZE_MIN(
        viewResId = R.id.search_editor_row_home_size,
        titleResId = R.string.home_size,
        descResId = null,
        isSelectAllIfEmpty = false,
        titleResIdUplift = R.string.home_size_uplift,
        selectorOptionsEnum = HomeSize::class.java,
        selectorStyle = SelectorStyle.SPINNER_GROUP
    ),

    HOME_SIZE_MAX(
        viewResId = R.id.search_editor_row_home_size,
        titleResId = R.string.home_size,
        descResId = null,
        isSelectAllIfEmpty = false,
        titleResIdUplift = R.string.home_size_uplift,
        selectorOptionsEnum = HomeSize::class.java,
        selectorStyle = SelectorStyle.SPINNER_GROUP
    ),

    /**
     * getSelectedOptions returns null for this entry and setSearchEditorSelections ignores it; its
     * values are stored as lotSizeMin and lotSizeMax through setSearchEditorMinMax.
     */
    LOT_SIZE(
        viewResId = R.id.search_editor_row_lot_size,
        titleResId = R.string.lot_size,
        descResId = null,
        isSelectAllIfEmpty = false,
        titleResIdUplift = R.string.lot_size_uplift,
        selectorOptionsEnum = LotSize::class.java,
        selectorStyle = SelectorStyle.SPINNER_GROUP
    ),

    /**
     * It has no uplift title, so getTitleResIDUplift falls back to R.string.pets.
     */
    PET_POLICY(
        viewResId = R.id.search_editor_row_pets,
        titleResId = R.string.pets,
        descResId = null,
        isSelectAllIfEmpty = false,
        titleResIdUplift = null,
        selectorOptionsEnum = PetPolicy::class.java,
        selectorStyle = SelectorStyle.CHECKBOX
    ),

    HOME_AGE(
        viewResId = R.id.search_editor_row_age_of_home,
        titleResId = R.string.age_of_home,
        descResId = null,
        isSelectAllIfEmpty = false,
        titleResIdUplift = R.string.age_of_home_uplift,
        selectorOptionsEnum = HomeAge::class.java,
        selectorStyle = SelectorStyle.SPINNER_GROUP
    ),

    /**
     * The only entry that passes a description resource, so for every other entry descResId reads
     * as 0.
     */
    DAYS_SINCE_LISTING_ON_MARKET_SALE(
        viewResId = R.id.search_editor_row_days_since_listing_on_market_sale,
        titleResId = R.string.days_since_listing_on_market,
        descResId = R.string.show_listing_on_market_up_to,
        isSelectAllIfEmpty = false,
        titleResIdUplift = null,
        selectorOptionsEnum = DaysSinceListingOnMarketFeature::class.java,
        selectorStyle = SelectorStyle.RADIO
    ),

    PARKING_FEATURE_SALE(
        viewResId = R.id.search_editor_row_parking_feature_sale,
        titleResId = R.string.parking,
        descResId = null,
        isSelectAllIfEmpty = false,
        titleResIdUplift = null,
        selectorOptionsEnum = ParkingTypeSale::class.java,
        selectorStyle = SelectorStyle.CHECKBOX
    ),

    HEATING_COOLING_FEATURE_SALE(
        viewResId = R.id.search_editor_row_heating_cooling_feature_sale,
        titleResId = R.string.heating_cooling,
        descResId = null,
        isSelectAllIfEmpty = false,
        titleResIdUplift = null,
        selectorOptionsEnum = HeatingCoolingTypeSale::class.java,
        selectorStyle = SelectorStyle.CHECKBOX
    ),

    PROPERTY_FEATURE_SALE(
        viewResId = R.id.search_editor_row_property_feature_sale,
        titleResId = R.string.home_features,
        descResId = null,
        isSelectAllIfEmpty = false,
        titleResIdUplift = R.string.home_features_uplift,
        selectorOptionsEnum = PropertyFeatureSale::class.java,
        selectorStyle = SelectorStyle.CHECKBOX
    ),

    PROPERTY_FEATURE_RENT(
        viewResId = R.id.search_editor_row_property_feature_rent,
        titleResId = R.string.rental_features,
        descResId = null,
        isSelectAllIfEmpty = false,
        titleResIdUplift = null,
        selectorOptionsEnum = PropertyFeatureRent::class.java,
        selectorStyle = SelectorStyle.CHECKBOX
    ),

    LOT_FEATURE(
        viewResId = R.id.search_editor_row_lot_features,
        titleResId = R.string.lot_features,
        descResId = null,
        isSelectAllIfEmpty = false,
        titleResIdUplift = R.string.lot_features_uplift,
        selectorOptionsEnum = LotFeature::class.java,
        selectorStyle = SelectorStyle.CHECKBOX
    ),

    COMMUNITY_FEATURE(
        viewResId = R.id.search_editor_row_community_features,
        titleResId = R.string.community_features,
        descResId = null,
        isSelectAllIfEmpty = false,
        titleResIdUplift = R.string.community_features_uplift,
        selectorOptionsEnum = CommunityFeature::class.java,
        selectorStyle = SelectorStyle.CHECKBOX
    ),

    /**
     * Has the same title resources as NEW_YORK_AMENITY_FEATURE_RENT but its own view id and option
     * class, so each companion lookup tells the two apart.
     */
    NEW_YORK_AMENITY_FEATURE_SALE(
        viewResId = R.id.search_editor_row_for_sale_new_york_amenities,
        titleResId = R.string.amenity_for_new_york,
        descResId = null,
        isSelectAllIfEmpty = false,
        titleResIdUplift = R.string.amenity_for_new_york_uplift,
        selectorOptionsEnum = NewYorkAmenityFeatureSale::class.java,
        selectorStyle = SelectorStyle.CHECKBOX
    ),

    NEW_YORK_AMENITY_FEATURE_RENT(
        viewResId = R.id.search_editor_row_rental_new_york_amenities,
        titleResId = R.string.amenity_for_new_york,
        descResId = null,
        isSelectAllIfEmpty = false,
        titleResIdUplift = R.string.amenity_for_new_york_uplift,
        selectorOptionsEnum = NewYorkAmenityFeatureRent::class.java,
        selectorStyle = SelectorStyle.CHECKBOX
    );

    // 0 when no description resource is set
    @StringRes
    val descResId: Int = descResId ?: 0

    /**
     * Passes null for both the description and the uplift title. The entries above all name every
     * argument, so they resolve to the seven-parameter primary constructor.
     */
    constructor(
        @IdRes viewResId: Int,
        @StringRes titleResId: Int,
        selectAllIfEmpty: Boolean,
        selectorOptionsEnum: Class<out SelectorEnum>,
        selectorStyle: SelectorStyle,
    ) :
            this(
                viewResId,
                titleResId,
                null,
                selectAllIfEmpty,
                null,
                selectorOptionsEnum,
                selectorStyle
            )

    /**
     * Passes null for the description and forwards the uplift title.
     */
    constructor(
        @IdRes viewResId: Int,
        @StringRes titleResId: Int,
        selectAllIfEmpty: Boolean,
        @StringRes titleResIdUplift: Int,
        selectorOptionsEnum: Class<out SelectorEnum>,
        selectorStyle: SelectorStyle,
    ) :
            this(
                viewResId,
                titleResId,
                null,
                selectAllIfEmpty,
                titleResIdUplift,
                selectorOptionsEnum,
                selectorStyle
            )

    /**
     * Forwards the description and passes null for the uplift title. Its Boolean comes after the
     * description, while the previous constructor's comes before the uplift title, and that order
     * keeps the two six-parameter signatures apart.
     */
    constructor(
        @IdRes viewResId: Int,
        @StringRes titleResId: Int,
        @StringRes descResId: Int,
        selectAllIfEmpty: Boolean,
        selectorOptionsEnum: Class<out SelectorEnum>,
        selectorStyle: SelectorStyle,
    ) :
            this(
                viewResId,
                titleResId,
                descResId,
                selectAllIfEmpty,
                null,
                selectorOptionsEnum,
                selectorStyle
            )

    companion object {
        // @JvmStatic lets Java code call these lookups as static methods on
        // SearchEditorSelectorConfig.
        @JvmStatic
        fun getEnumFromSelectorOptionsEnum(selectorOptionsEnum: Class<out SelectorEnum>): SearchEditorSelectorConfig? {
            // Scans entries in declaration order and returns the first whose option class is the
            // same Class object, or null if none matches. For example, HomeSize::class.java yields
            // HOME_SIZE, not HOME_SIZE_MIN or HOME_SIZE_MAX.
            return values().firstOrNull { it.selectorOptionsEnum == selectorOptionsEnum }
        }

        @JvmStatic
        fun getEnumFromViewResId(@IdRes viewResId: Int): SearchEditorSelectorConfig? {
            // Returns the first entry in declaration order with this view id, or null for an
            // unknown id. For example, R.id.search_editor_row_home_size yields HOME_SIZE.
            return values().firstOrNull { it.viewResId == viewResId }
        }
    }

    /**
     * Picks the class from min when it is set and from max only when min is null. For example,
     * (null, a LotSize value) gives LotSize::class.java and (null, null) gives null.
     */
    private fun getAssociatedEnumClass(
        min: SelectorEnum?,
        max: SelectorEnum?
    ): Class<out SelectorEnum>? {
        // Compares runtime classes exactly, so only a value whose javaClass is the enum class
        // itself can match a branch of the when in setSearchEditorMinMax.
        return when {
            min == null && max != null -> max.javaClass
            min != null -> min.javaClass
            else -> null
        }
    }

    /**
     * Reads no property of the entry it is called on, so every entry behaves the same here.
     * Nothing checks that min is below max.
     */
    fun setSearchEditorMinMax(
        min: SelectorEnum?,
        max: SelectorEnum?,
        searchEditorSelections: SearchEditorSelections,
    ) {
        // Ignore a pair of bounds whose enum types differ
        if (
            !((((min == null) && (max == null)) || ((min != null) && (max != null)))
                    && (min?.javaClass != max?.javaClass))
        ) {
            // Traced through the guard: two nulls enter but give a null class and change nothing.
            // Two bounds of the same class enter, two bounds of different classes are skipped, and
            // one set bound enters with that bound's class. A bound that is null leaves its stored
            // field unchanged rather than clearing it.
            val associatedEnumClass = getAssociatedEnumClass(min, max)
            // Classes other than HomeSize, LotSize and HomeAge match no branch, so the selections
            // stay as they were.
            when (associatedEnumClass) {
                HomeSize::class.java -> {
                    if (min != null) {
                        // The cast matches the checked type: this branch runs only when the class
                        // taken from min is exactly HomeSize.
                        searchEditorSelections.homeSizeMin = min as HomeSize
                    }
                    if (max != null) {
                        // max has the matched class either because it was the only bound given or
                        // because the guard required both bounds to share a class. The same
                        // reasoning holds for the LotSize and HomeAge branches.
                        searchEditorSelections.homeSizeMax = max as HomeSize
                    }
                }
                // For example, min = null with a LotSize max sets only lotSizeMax; lotSizeMin
                // keeps its earlier value.
                LotSize::class.java -> {
                    if (min != null) {
                        searchEditorSelections.lotSizeMin = min as LotSize
                    }
                    if (max != null) {
                        searchEditorSelections.lotSizeMax = max as LotSize
                    }
                }
                // Sets homeAgeMin and homeAgeMax under the same rules as the two branches above.
                HomeAge::class.java -> {
                    if (min != null) {
                        searchEditorSelections.homeAgeMin = min as HomeAge
                    }
                    if (max != null) {
                        searchEditorSelections.homeAgeMax = max as HomeAge
                    }
                }
            }
        }
    }

    /**
     * Returns null for PROPERTY_STATUS_VIEW_RENT, HOME_SIZE, HOME_SIZE_MIN, HOME_SIZE_MAX,
     * LOT_SIZE and HOME_AGE through the else branch. For every other entry it returns a list,
     * which may be empty.
     */
    fun getSelectedOptions(searchEditorSelections: SearchEditorSelections): List<SelectorEnum>? {
        return when (this) {
            // Single-valued fields go through itemToList, so a radius that is null comes back as
            // an empty list, not as null.
            RADIUS -> searchEditorSelections.radius.itemToList()
            RADIUS_RENT -> searchEditorSelections.radiusRent.itemToList()
            // List-valued entries return the property of SearchEditorSelections directly.
            PROPERTY_TYPE_SALE -> searchEditorSelections.propertyTypeSaleList
            PROPERTY_TYPE_NY_SALE -> searchEditorSelections.propertyTypeNYSaleList
            PROPERTY_TYPE_RENT -> searchEditorSelections.propertyTypeRentList
            PROPERTY_TYPE_NY_RENT -> searchEditorSelections.propertyTypeNYRentList
            // Another single-valued field, wrapped in a list of zero or one items like the radius
            // fields.
            DAYS_SINCE_LISTING_ON_MARKET_SALE -> searchEditorSelections.propertyDaysOnMarketFeature.itemToList()
            PET_POLICY -> searchEditorSelections.petPolicyList
            PARKING_FEATURE_SALE -> searchEditorSelections.parkingTypeSaleList
            HEATING_COOLING_FEATURE_SALE -> searchEditorSelections.heatingCoolingTypeSaleList
            PROPERTY_FEATURE_SALE -> searchEditorSelections.propertyFeatureSaleList
            PROPERTY_FEATURE_RENT -> searchEditorSelections.propertyFeatureRentList
            LOT_FEATURE -> searchEditorSelections.lotFeatureList
            COMMUNITY_FEATURE -> searchEditorSelections.communityFeatureList
            NEW_YORK_AMENITY_FEATURE_SALE -> searchEditorSelections.newYorkAmenityFeatureSaleList
            NEW_YORK_AMENITY_FEATURE_RENT -> searchEditorSelections.newYorkAmenityFeatureRentList
            else -> null
        }
    }

    /**
     * Returns the uplift title when the entry has one and otherwise the plain title; for
     * PET_POLICY, for example, it returns R.string.pets.
     */
    fun getTitleResIDUplift(): Int {
        return titleResIdUplift ?: titleResId
    }

    /**
     * Reverses getSelectedOptions for each entry. Every list branch keeps only the items of the
     * entry's own option type, in order, and stores an empty ArrayList when selectionOptions is
     * null.
     */
    fun setSearchEditorSelections(
        selectionOptions: List<SelectorEnum>?,
        searchEditorSelections: SearchEditorSelections
    ) {
        when (this) {
            // Stores the first item, or null when selectionOptions is null or empty, which clears
            // the radius; any extra items are ignored. The caller must pass Radius values, because
            // a first item of another type makes the cast throw.
            RADIUS -> searchEditorSelections.radius = selectionOptions.firstItem() as Radius?
            RADIUS_RENT -> searchEditorSelections.radiusRent = selectionOptions.firstItem() as RadiusRent?
            PROPERTY_TYPE_SALE -> searchEditorSelections.propertyTypeSaleList =
                selectionOptions?.asSequence()
                    ?.filterIsInstance<PropertyTypeSale>()?.toMutableList()
                    ?: ArrayList()
            // Filters the list eagerly rather than through a sequence, with the same result; items
            // of any other SelectorEnum type are dropped.
            PROPERTY_TYPE_NY_SALE -> searchEditorSelections.propertyTypeNYSaleList =
                selectionOptions
                    ?.filterIsInstance<PropertyTypeNYSale>()?.toMutableList()
                    ?: ArrayList()
            PROPERTY_TYPE_RENT -> searchEditorSelections.propertyTypeRentList =
                selectionOptions?.asSequence()
                    ?.filterIsInstance<PropertyTypeRent>()?.toMutableList()
                    ?: ArrayList()
            // For example, a list that mixes PetPolicy values with other SelectorEnum values
            // stores only the PetPolicy ones, in their original order.
            PET_POLICY -> searchEditorSelections.petPolicyList =
                selectionOptions?.asSequence()?.filterIsInstance<PetPolicy>()?.toMutableList()
                    ?: ArrayList()
            // Uses the same first-item rule as RADIUS, so the first item must be a
            // DaysSinceListingOnMarketFeature or null.
            DAYS_SINCE_LISTING_ON_MARKET_SALE -> searchEditorSelections.propertyDaysOnMarketFeature =
                selectionOptions.firstItem() as DaysSinceListingOnMarketFeature?
            PARKING_FEATURE_SALE -> searchEditorSelections.parkingTypeSaleList =
                selectionOptions
                    ?.filterIsInstance<ParkingTypeSale>()
                    ?.toMutableList()
                    ?: ArrayList()

            // An empty input list stores an empty list, just as a null input does.
            HEATING_COOLING_FEATURE_SALE -> searchEditorSelections.heatingCoolingTypeSaleList =
                selectionOptions
                    ?.filterIsInstance<HeatingCoolingTypeSale>()
                    ?.toMutableList()
                    ?: ArrayList()

            PROPERTY_FEATURE_SALE -> searchEditorSelections.propertyFeatureSaleList =
                selectionOptions?.asSequence()
                    ?.filterIsInstance<PropertyFeatureSale>()
                    ?.toMutableList()
                    ?: ArrayList()
            PROPERTY_FEATURE_RENT -> searchEditorSelections.propertyFeatureRentList =
                selectionOptions?.asSequence()
                    ?.filterIsInstance<PropertyFeatureRent>()
                    ?.toMutableList()
                    ?: ArrayList()

            LOT_FEATURE -> searchEditorSelections.lotFeatureList =
                selectionOptions?.asSequence()?.filterIsInstance<LotFeature>()?.toMutableList()
                    ?: ArrayList()

            COMMUNITY_FEATURE -> searchEditorSelections.communityFeatureList =
                selectionOptions?.asSequence()
                    ?.filterIsInstance<CommunityFeature>()
                    ?.toMutableList()
                    ?: ArrayList()
            NEW_YORK_AMENITY_FEATURE_SALE -> searchEditorSelections.newYorkAmenityFeatureSaleList =
                selectionOptions?.asSequence()
                    ?.filterIsInstance<NewYorkAmenityFeatureSale>()
                    ?.toMutableList()
                    ?: ArrayList()
            NEW_YORK_AMENITY_FEATURE_RENT -> searchEditorSelections.newYorkAmenityFeatureRentList =
                selectionOptions?.asSequence()
                    ?.filterIsInstance<NewYorkAmenityFeatureRent>()
                    ?.toMutableList()
                    ?: ArrayList()
            PROPERTY_TYPE_NY_RENT -> searchEditorSelections.propertyTypeNYRentList =
                selectionOptions?.asSequence()
                    ?.filterIsInstance<PropertyTypeNYRent>()?.toMutableList()
                    ?: ArrayList()
            // These entries leave the selections unchanged; the home size, lot size and home age
            // bounds are written through setSearchEditorMinMax instead.
            PROPERTY_STATUS_VIEW_RENT,
            HOME_SIZE, HOME_AGE, HOME_SIZE_MIN, HOME_SIZE_MAX, LOT_SIZE -> {
                //do nothing
            }
        }

    }

}

/**
 * Returns null for both a null list and an empty list.
 */
private fun List<SelectorEnum>?.firstItem(): SelectorEnum? =
    this?.firstOrNull()

/**
 * Turns null into an empty ArrayList and a value into a one-item ArrayList, so getSelectedOptions
 * never returns null for single-valued entries.
 */
private fun SelectorEnum?.itemToList(): List<SelectorEnum> =
    ArrayList(listOfNotNull(this))
