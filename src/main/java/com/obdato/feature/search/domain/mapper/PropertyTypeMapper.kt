/*
 * Turns the property types offered for a search status into filter sheet items. Sale and sold
 * searches share the primary types, rent uses the secondary types, and any other status gets the
 * no-types list. Each type becomes one UI item. Its selection comes from the activated server
 * keys. Its icon, label resource and automation id come from three private lookups, and each
 * lookup falls back to an "any" value for types it does not list. The ordinal stored as sortOrder
 * is what the list extensions later turn back into server keys.
 */
package com.obdato.feature.search.domain.mapper

import com.belvelix.realtor.common.ui.components.propertytypefilter.PropertyTypeIcon
import com.belvelix.realtor.common.ui.components.uimodels.PropertyFilterItemUiModel
import com.obdato.feature.search.R
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchPropertyType
import javax.inject.Inject

/**
 * Maps SearchPropertyType enum values to PropertyFilterItemUiModel for the filter sheet.
 */
class PropertyTypeMapper @Inject constructor() {

    /**
     * Builds the list of property type filter items for the property type filter sheet.
     *
     * @param searchType The current search property status to determine which types to show
     * @return List of PropertyFilterItemUiModel representing the filter options
     */
    //region Public Methods
    fun buildPropertyFilterItems(
        searchType: SearchPropertyStatus,
        propertyTypesKeysActivated: List<String>
    ): List<PropertyFilterItemUiModel> {
        val types = when (searchType) {
            SearchPropertyStatus.FOR_SALE,
            SearchPropertyStatus.SOLD,
                -> SearchPropertyType.getPrimaryTypes()

            SearchPropertyStatus.FOR_RENT -> SearchPropertyType.getSecondaryTypes()

            else -> SearchPropertyType.getNoTypes()
        }

        // The output keeps the order of the type list returned for the status, with one item per
        // type.
        return types.map { type ->
            // Default types are preselected while no property type key is active
            val isDefaultOption = SearchPropertyType.getAnyUnknownOrdinals().contains(type.ordinal)
            // With no keys activated, only the default types are selected. Once the list holds,
            // for example, the server key for CONDOS, only types whose serverKeyForOrdinal appears
            // in the list are selected. The default option then turns off unless its own key is
            // also present.
            val isSelected =
                (isDefaultOption && propertyTypesKeysActivated.isEmpty())
                        || propertyTypesKeysActivated.contains(
                    SearchPropertyType.serverKeyForOrdinal(
                        type.ordinal
                    )
                )

            // name is left empty because the label comes from nameSource. sortOrder is the enum
            // ordinal, which toggleItemSelection matches on and serverKeyForOrdinal maps back.
            // Reordering the enum changes both.
            PropertyFilterItemUiModel(
                name = "",
                sortOrder = type.ordinal,
                iconName = getPropertyTypeIcon(type).iconName,
                isSelected = isSelected,
                nameSource = getPropertyTypeLabelRes(type),
                automationId = getPropertyTypeKey(type)
            )
        }
    }
    //endregion

    private fun getPropertyTypeKey(propertyType: SearchPropertyType): String {
        // Each listed type gets its own fixed key. Every unlisted type, including the default
        // options, shares the same "any" key, so the ids are unique only among the listed types.
        return when (propertyType) {
            SearchPropertyType.SINGLE_FAMILY -> "search_filters_propertyType_house"
            SearchPropertyType.CONDOS -> "search_filters_propertyType_condo"
            SearchPropertyType.TOWNHOMES -> "search_filters_propertyType_townHome"
            SearchPropertyType.MULTI_FAMILY -> "search_filters_propertyType_multifam"
            SearchPropertyType.APARTMENT -> "search_filters_propertyType_apartment"
            SearchPropertyType.COOP -> "search_filters_propertyType_coop"
            SearchPropertyType.MOBILE -> "search_filters_propertyType_mobile"
            SearchPropertyType.LAND -> "search_filters_propertyType_land"
            SearchPropertyType.FARM -> "search_filters_propertyType_farm"
            SearchPropertyType.DUPLEX_TRIPLEX -> "search_filters_propertyType_duplexTriplex"
            SearchPropertyType.CONDOP -> "search_filters_propertyType_condop"
            SearchPropertyType.RENTAL -> "search_filters_propertyType_rental"
            SearchPropertyType.INVESTMENT -> "search_filters_propertyType_investment"
            else -> "search_filters_propertyType_any"
        }
    }

    /**
     * Unlike the key and label lookups, this one does not list DUPLEX_TRIPLEX, RENTAL and
     * INVESTMENT, so those types get the ANY icon.
     */
    private fun getPropertyTypeIcon(
        propertyType: SearchPropertyType
    ) = when (propertyType) {
        SearchPropertyType.SINGLE_FAMILY -> PropertyTypeIcon.SINGLE_FAMILY_HOME_SECOND_VERSION
        SearchPropertyType.CONDOS -> PropertyTypeIcon.CONDO_SECOND_VERSION
        SearchPropertyType.TOWNHOMES -> PropertyTypeIcon.TOWNHOME
        SearchPropertyType.MULTI_FAMILY -> PropertyTypeIcon.MULTI_FAMILY_HOME
        SearchPropertyType.APARTMENT -> PropertyTypeIcon.APARTMENT
        SearchPropertyType.COOP -> PropertyTypeIcon.CO_OP
        SearchPropertyType.MOBILE -> PropertyTypeIcon.MOBILE_HOME
        SearchPropertyType.LAND -> PropertyTypeIcon.LAND
        SearchPropertyType.FARM -> PropertyTypeIcon.FARM
        SearchPropertyType.CONDOP -> PropertyTypeIcon.CONDOP
        else -> PropertyTypeIcon.ANY
    }

    /**
     * Returns the string resource id stored as nameSource. Unlisted types fall back to i3,
     * matching the types that get the "any" key.
     */
    private fun getPropertyTypeLabelRes(propertyType: SearchPropertyType): Int {
        return when (propertyType) {
            SearchPropertyType.SINGLE_FAMILY -> R.string.p3
            SearchPropertyType.CONDOS -> R.string.k3
            SearchPropertyType.TOWNHOMES -> R.string.v3
            SearchPropertyType.MULTI_FAMILY -> R.string.u3
            SearchPropertyType.APARTMENT -> R.string.j3
            SearchPropertyType.COOP -> R.string.m3
            SearchPropertyType.MOBILE -> R.string.t3
            SearchPropertyType.LAND -> R.string.s3
            SearchPropertyType.FARM -> R.string.o3
            SearchPropertyType.DUPLEX_TRIPLEX -> R.string.n3
            SearchPropertyType.CONDOP -> R.string.l3
            SearchPropertyType.RENTAL -> R.string.h3
            SearchPropertyType.INVESTMENT -> R.string.q3
            else -> R.string.i3
        }
    }
}
