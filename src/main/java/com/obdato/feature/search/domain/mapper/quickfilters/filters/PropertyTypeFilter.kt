/*
 * Maps the property type selection of a search into a quick filter result, in one of two modes set
 * by the applied-filters flag. With the flag on, a single type string goes through mapType to a
 * labelled result carrying a lowercased server key. With it off, a list of types goes to
 * SearchFilterMapperManager, and the result shows how many of the returned items are selected. The
 * private constructor holds both inputs, each public constructor fills only one, so the
 * constructor chosen must match the flag or map returns Empty.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.filter_mapper_manager.SearchFilterMapperManager
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import java.util.Locale

/**
 * Exactly one of propertyType and propertyTypes is non-null for any instance, since only the
 * secondary constructors can call this one.
 */
class PropertyTypeFilter private constructor(
    private val propertyType: String?,
    private val propertyTypes: List<String>?,
    private val propertyStatus: SearchPropertyStatus,
    private val mapperManager: SearchFilterMapperManager,
    private val appliedFiltersEnabled: Boolean,
) : FilterMapper {

    /**
     * Leaves propertyTypes null, so an instance made here with the flag off always maps to Empty.
     */
    constructor(
        propertyType: String,
        searchPropertyStatus: SearchPropertyStatus,
        searchFilterMapperManager: SearchFilterMapperManager,
        isAppliedFiltersEnabled: Boolean,
    ) : this(
            propertyType = propertyType,
            propertyTypes = null,
            propertyStatus = searchPropertyStatus,
            mapperManager = searchFilterMapperManager,
            appliedFiltersEnabled = isAppliedFiltersEnabled
        )

    /**
     * Leaves propertyType null, so an instance made here with the flag on always maps to Empty.
     */
    constructor(
        propertyTypes: List<String>,
        searchPropertyStatus: SearchPropertyStatus,
        searchFilterMapperManager: SearchFilterMapperManager,
        isAppliedFiltersEnabled: Boolean,
    ) : this(
            propertyType = null,
            propertyTypes = propertyTypes,
            propertyStatus = searchPropertyStatus,
            mapperManager = searchFilterMapperManager,
            appliedFiltersEnabled = isAppliedFiltersEnabled,
        )
    /**
     * Being in the companion, mapType needs no instance and reads none of the constructor values.
     */
    companion object {
        // Matching ignores case, so "Condos" and "condos" give the same label, and serverKey is
        // lowercased with Locale.ROOT, e.g. "Single_Family" becomes "single_family". Any type not
        // listed maps to Empty.
        fun mapType(type: String): FiltersMappersResult =
            when (type.lowercase()) {
                "condos" ->
                    FiltersMappersResult.PropertyType(
                        stringResource = R.string.property_type_condos,
                        serverKey = type.lowercase(Locale.ROOT),
                    )
                "condop" ->
                    FiltersMappersResult.PropertyType(
                        stringResource = R.string.property_type_condop,
                        serverKey = type.lowercase(Locale.ROOT),
                    )
                "apartment" ->
                    FiltersMappersResult.PropertyType(
                        stringResource = R.string.property_type_apartment,
                        serverKey = type.lowercase(Locale.ROOT),
                    )
                "multi_family" ->
                    FiltersMappersResult.PropertyType(
                        stringResource = R.string.property_type_multi_family,
                        serverKey = type.lowercase(Locale.ROOT),
                    )
                "farm" ->
                    FiltersMappersResult.PropertyType(
                        stringResource = R.string.property_type_farm,
                        serverKey = type.lowercase(Locale.ROOT),
                    )
                "coop" ->
                    FiltersMappersResult.PropertyType(
                        stringResource = R.string.property_type_coop,
                        serverKey = type.lowercase(Locale.ROOT),
                    )
                "land" ->
                    FiltersMappersResult.PropertyType(
                        stringResource = R.string.property_type_land,
                        serverKey = type.lowercase(Locale.ROOT),
                    )
                "single_family" ->
                    FiltersMappersResult.PropertyType(
                        stringResource = R.string.property_type_single_family,
                        serverKey = type.lowercase(Locale.ROOT),
                    )
                "mobile" ->
                    FiltersMappersResult.PropertyType(
                        stringResource = R.string.property_type_mobile,
                        serverKey = type.lowercase(Locale.ROOT),
                    )
                "townhomes" ->
                    FiltersMappersResult.PropertyType(
                        stringResource = R.string.property_type_townhomes,
                        serverKey = type.lowercase(Locale.ROOT),
                    )
                else -> FiltersMappersResult.Empty
            }
    }

    override fun map(): FiltersMappersResult =
        if (appliedFiltersEnabled) {
            // An unknown type string also gives Empty here through mapType's else branch, e.g. any
            // value other than its ten listed keys.
            propertyType?.let { propertyTypeItem ->
                mapType(propertyTypeItem)
            } ?: FiltersMappersResult.Empty
        } else {
            propertyTypes?.let { types ->
                if (types.isEmpty()) {
                    // An empty list is treated like a missing one, so no count of zero is ever
                    // shown.
                    FiltersMappersResult.Empty
                } else {
                    // The shown number is the count of returned items whose isSelected is true, as
                    // a string, e.g. three such items give params ["3"]; it is not taken from
                    // types.size.
                    val propertyList = mapperManager.getPropertyTypes(propertyStatus, types)

                    FiltersMappersResult.PropertyType(
                        stringResource = R.string.property_types_selected_count,
                        params =
                            listOf(
                                propertyList.count { it.isSelected }.toString(),
                            ),
                    )
                }
            } ?: FiltersMappersResult.Empty
        }
}
