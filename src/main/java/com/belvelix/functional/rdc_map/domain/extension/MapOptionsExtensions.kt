/*
 * Converts map option models from the data layer into domain models, and provides helpers that
 * read, search and update trees of MapOptionItem. Conversion starts at toDefaultMapOptionItem or
 * toMapOptionItem, which wrap toMapOptionData in a DefaultMapOption or SchoolMapOption.
 * toMapOptionData builds tile overlays through a caller-owned map that caches one
 * TileOverlayOptions per option ID, and it converts legends, sources and sub-selections.
 * OPTION_GROUP items hold their children in their data, and the search, filter and selection
 * helpers recurse into them, treating only non-group items as leaves. The sub-selection helpers
 * accept null lists and fall back to empty results or a default instance.
 */
package com.belvelix.functional.rdc_map.domain.extension

import com.google.android.gms.maps.model.TileOverlayOptions
import com.belvelix.functional.rdc_map.data.model.MapLayerLegend
import com.belvelix.functional.rdc_map.data.model.MapLayerSource
import com.belvelix.functional.rdc_map.data.model.MapLegendSubSelection
import com.belvelix.functional.rdc_map.data.model.MapOptionLegendType
import com.belvelix.functional.rdc_map.data.model.MapOptionType
import com.belvelix.functional.rdc_map.data.model.MapOptionsData
import com.belvelix.functional.rdc_map.data.model.MapOptionsOption
import com.belvelix.functional.rdc_map.data.model.SchoolType
import com.belvelix.functional.rdc_map.data.model.TorsaZoLayerDefault
import com.belvelix.functional.rdc_map.domain.model.DefaultMapOption
import com.belvelix.functional.rdc_map.domain.model.MapOptionData
import com.belvelix.functional.rdc_map.domain.model.MapOptionItem
import com.belvelix.functional.rdc_map.domain.model.MapOptionsMetadata
import com.belvelix.functional.rdc_map.domain.model.MapOptionsSection
import com.belvelix.functional.rdc_map.domain.model.SchoolMapOption
import com.belvelix.functional.rdc_map.domain.model.SchoolOption
import com.belvelix.functional.rdc_map.domain.model.SchoolOptionSelection
import com.belvelix.functional.rdc_map.domain.model.SubSelectionDataUrlUpdates
import com.belvelix.functional.rdc_map.presentation.ui.tiles.tileprovider.HeatMapUrlTileProvider

/**
 * Null when the metadata has no default layer, so callers must handle a missing default option.
 */
val MapOptionsMetadata.mapOptionData: MapOptionData?
    get() = defaultLayer?.option?.data

/**
 * Reads the tracking analytics key from the option data.
 */
val MapOptionItem.dataId: String?
    get() = option.data.trackingAnalyticsKey

val MapOptionItem.dataKey: String?
    get() = option.data.menuOptionAccessibilityText

val MapOptionItem.itemDataId: String
    get() = option.data.optionID

/**
 * Non-null only for options built as SchoolMapOption. Default options always yield null.
 */
val MapOptionItem.schoolOption: SchoolOption?
   get() = (option as? SchoolMapOption)?.schoolOption

/**
 * Returns the sendExcludeIds flag of the option data.
 */
val MapOptionItem.isDefaultSelected: Boolean
    get() = option.data.sendExcludeIds

val MapOptionItem.legendSourceId: String?
    get() = option.data.layerLegend?.source?.url

val MapOptionItem.legendSourceUrl: String?
    get() = option.data.layerLegend?.source?.value

val MapOptionItem.layerTitle: String?
    get() = option.data.torsazoLayerConfigJson

val MapOptionItem.childOptionItems: List<MapOptionItem>?
    get() = option.data.options

val MapOptionItem.optionType: MapOptionType
    get() = option.type

val MapOptionItem.primaryLabel: String?
    get() = option.data.menuOptionIconUrl

val MapOptionItem.secondaryLabel: String?
    get() = option.data.menuOptionTitle

val MapOptionItem.tileOverlayOptions: TileOverlayOptions?
    get() = option.data.layerTileOverlayOptions

val MapOptionItem.mapLayerLegend: com.belvelix.functional.rdc_map.domain.model.MapLayerLegend?
    get() = option.data.layerLegend
val MapOptionsOption.optionId: String
    get() = data.optionID

/**
 * The defaults produce no tile overlay, because an empty clientId makes createTileOverlayOptions
 * return null. The children list defaults to empty but may be passed as null. Any overlay created
 * here is also stored into tileOverlayOptionsMap.
 */
fun MapOptionsData.toMapOptionData(
    clientId: String = "",
    tileOverlayOptionsMap: MutableMap<String, TileOverlayOptions> = mutableMapOf(),
    options: List<MapOptionItem>? = emptyList()
): MapOptionData {
    return MapOptionData(
        optionID = optionID,
        menuOptionTitle = menuOptionTitle,
        isMenuOptionTitleRich = isMenuOptionTitleRich,
        menuOptionIconUrl = menuOptionIconUrl,
        menuOptionAccessibilityText = menuOptionAccessibilityText,
        trackingAnalyticsKey = trackingAnalyticsKey,
        isNewLabel = isNewLabel,
        layerTileOverlayOptions = createTileOverlayOptions(clientId, tileOverlayOptionsMap),
        layerLegend = layerLegend?.toDomainMapLayerLegend(),
        torsazoLayerConfigJson = torsazoLayerConfigJson,
        sendExcludeIds = sendExcludeIds,
        mutualExclusiveGrouping = mutualExclusiveGrouping,
        options = options
    )
}

/**
 * Matches only the exact lowercase string "histogram". Any other value, including "HISTOGRAM" in
 * capitals or an empty string, becomes HORIZONTAL.
 */
fun String.toMapOptionLegendType(): MapOptionLegendType {
    return if (this == "HISTOGRAM".lowercase()) {
        MapOptionLegendType.HISTOGRAM
    } else {
        MapOptionLegendType.HORIZONTAL
    }
}

/**
 * Matching is exact and case-sensitive. Any unknown or lowercase value becomes DIVIDER, for
 * example "marker" maps to DIVIDER.
 */
fun String.toMapOptionType(): MapOptionType {
    return when (this) {
        "MARKER" -> MapOptionType.MARKER
        "RASTER_LAYER" -> MapOptionType.RASTER_LAYER
        "BUILT_IN" -> MapOptionType.BUILT_IN
        "TOP_HAP_LAYER" -> MapOptionType.TOP_HAP_LAYER
        "OPTION_GROUP" -> MapOptionType.OPTION_GROUP
        else -> MapOptionType.DIVIDER
    }
}

/**
 * Only the default TorsaZo layer is carried over. When it is absent, defaultLayer is null.
 */
fun com.belvelix.functional.rdc_map.data.model.MapOptionsMetadata.toDomainMapOptionsMetadata(): MapOptionsMetadata {
    return MapOptionsMetadata(
        defaultLayer = this.defaultTorsaZoLayer?.toTorsaZoMapOptionItem()
    )
}

fun com.belvelix.functional.rdc_map.data.model.MapOptionsSection.toDomainMapOptionsSection(): MapOptionsSection {
    return MapOptionsSection(
        sectionId = sectionId,
        sectionTitle = sectionTitle,
        sectionAccessibilityText = sectionAccessibilityText,
        isSectionTitleRich = isSectionTitleRich
    )
}

fun MapLayerSource.toDomainMapLayerSource(): com.belvelix.functional.rdc_map.domain.model.MapLayerSource {
    return com.belvelix.functional.rdc_map.domain.model.MapLayerSource(
        label = label,
        value = value,
        isValueRich = isValueRich,
        url = url
    )
}

/**
 * The school variant calls toMapOptionData with its defaults, so it never carries a tile overlay.
 * Its child list is empty.
 */
fun MapOptionsOption.toMapOptionItem(rating: Int, schoolOptionsSelection: Map<String, Boolean>, isSelected: Boolean): MapOptionItem {
    return MapOptionItem(
        option = SchoolMapOption(
            type = optionType.toMapOptionType(),
            data = data.toMapOptionData(),
            schoolOption = SchoolOption(
                rating = rating,
                selections = (schoolOptionsSelection.takeIf { it.isNotEmpty() }
                    ?: createDefaultSchoolSelections())
                    .map { SchoolOptionSelection(id = it.key, isSelected = it.value) }
            )
        ),
        isSelected = isSelected
    )
}

/**
 * Returns the ids of the selected entries as a set, so duplicate ids collapse into one. The result
 * is empty when nothing is selected.
 */
fun SchoolOption.getSelectedSchoolNames() = selections
    .filter { it.isSelected }
    .map { it.id }
    .toSet()

/**
 * tileOverlayOptionsMap is shared across calls, so options with the same optionID reuse one
 * TileOverlayOptions instead of building a new one.
 */
fun MapOptionsOption.toDefaultMapOptionItem(
    isSelected: Boolean,
    clientId: String,
    tileOverlayOptionsMap: MutableMap<String, TileOverlayOptions>
): MapOptionItem {
    return MapOptionItem(
        option = DefaultMapOption(
            type = optionType.toMapOptionType(),
            data = data.toMapOptionData(clientId, tileOverlayOptionsMap)
        ),
        isSelected = isSelected
    )
}

private fun createDefaultSchoolSelections() = mapOf(
    SchoolType.ELEMENTARY.schoolTypeName to true,
    SchoolType.MIDDLE.schoolTypeName to true,
    SchoolType.HIGH.schoolTypeName to true,
    SchoolType.PRIVATE.schoolTypeName to true,
    SchoolType.DISTRICT.schoolTypeName to true
)

/**
 * The type is always TOP_HAP_LAYER and the item always starts unselected. Only four data fields
 * are copied. The rest are left to the MapOptionData constructor's defaults.
 */
fun TorsaZoLayerDefault.toTorsaZoMapOptionItem(): MapOptionItem{
    return MapOptionItem(
        option = DefaultMapOption(
            type = MapOptionType.TOP_HAP_LAYER,
            data = MapOptionData(
                optionID = optionID,
                trackingAnalyticsKey = trackingAnalyticsKey,
                torsazoLayerConfigJson = torsazoLayerConfigJson,
                sendExcludeIds = sendExcludeIds
            )
        ),
        isSelected = false
    )
}

/**
 * Returns null if either the tile URL or the clientId is empty. Otherwise it looks up the cache by
 * optionID. On a miss it creates the options, stores them and reads them back, so later calls with
 * the same ID return the cached instance even if their URL differs.
 */
private fun MapOptionsData.createTileOverlayOptions(
    clientId: String,
    tileOverlayOptionsMap: MutableMap<String, TileOverlayOptions>
): TileOverlayOptions? {
    return if (layerTileUrl.isEmpty() || clientId.isEmpty()) {
        null
    } else {
        tileOverlayOptionsMap[optionID] ?: run {
            tileOverlayOptionsMap[optionID] = HeatMapUrlTileProvider.createOptionsWithDimension(
                tileUrlFormatter = layerTileUrl,
                clientId = clientId,
                tileTransparency = layerTileTransparency,
                tileDimension = layerTileDimension
            )
            tileOverlayOptionsMap[optionID]
        }
    }
}

fun MapLayerLegend.toDomainMapLayerLegend(): com.belvelix.functional.rdc_map.domain.model.MapLayerLegend {
    return com.belvelix.functional.rdc_map.domain.model.MapLayerLegend(
        title = title,
        titleAccessibilityText = titleAccessibilityText,
        tooltip = tooltip,
        stepLabels = stepLabels,
        stepColors = stepColors,
        source = source?.toDomainMapLayerSource(),
        legendType = legendType?.toMapOptionLegendType(),
        subSelections = subSelection?.map { subSelection ->
            subSelection.toDomainSubSelection()
        }
    )
}

fun MapLegendSubSelection.toDomainSubSelection(): com.belvelix.functional.rdc_map.domain.model.MapLegendSubSelection {
    return com.belvelix.functional.rdc_map.domain.model.MapLegendSubSelection(
        dataUrlUpdates = dataUrlUpdates.toDomainDataUrlUpdates(),
        text = text,
        subSelectionId = subSelectionId,
        default = default
    )
}


fun com.belvelix.functional.rdc_map.data.model.SubSelectionDataUrlUpdates.toDomainDataUrlUpdates(): SubSelectionDataUrlUpdates {
    return SubSelectionDataUrlUpdates(
        key = key,
        value = value
    )
}

/**
 * Returns a new list and leaves the receiver unchanged. Groups are rebuilt recursively. For each
 * leaf, the exclusion check runs before the ID match. Example: B with groups ["heat","x"] is
 * selected, and A with ["heat"] is being selected. B is switched off and A is switched on.
 * Deselecting (isSelected false) changes only the item whose ID matches.
 */
fun List<MapOptionItem>.updateSelection(
    mapOptionItem: MapOptionItem,
    isSelected: Boolean
): List<MapOptionItem>{
    return map { mapOption ->
        if (mapOption.optionType == MapOptionType.OPTION_GROUP){
            // Only default options carry nested groups that can be rebuilt
            (mapOption.option as? DefaultMapOption)
                ?.copy(
                    data = mapOption.option.data.copy(
                        options = mapOption.childOptionItems?.updateSelection(
                            mapOptionItem,
                            isSelected
                        )
                    )
                )
                ?.let { mapOption.copy(option = it) }
                ?: mapOption
        }
        else if (isSelected && mapOption.isSelected && mapOptionItem.hasOverlappingTags(mapOption)) {
            mapOption.copy(isSelected = false)
        } else if (mapOption.itemDataId == mapOptionItem.itemDataId) {
            mapOption.copy(isSelected = isSelected)
        } else {
            mapOption
        }
    }
}

/**
 * Groups are never passed to the predicate themselves. Only their leaf descendants are tested. A
 * group with null children counts as no match.
 */
fun List<MapOptionItem>.anyOptionItemMatches(predicate: (MapOptionItem) -> Boolean): Boolean {
    return any {
        when (it.optionType) {
            MapOptionType.OPTION_GROUP -> {
                it.childOptionItems?.anyOptionItemMatches(predicate) == true
            }
            else -> {
                predicate(it)
            }
        }
    }
}

/**
 * Searches depth-first in list order, so a match inside an earlier group wins over a later
 * top-level leaf. Returns null if no leaf matches.
 */
fun List<MapOptionItem>.findFirstOptionItem(predicate: (MapOptionItem) -> Boolean): MapOptionItem? {
    for (item in this) {
        if (item.optionType == MapOptionType.OPTION_GROUP) {
            val foundInChildren = item.childOptionItems?.findFirstOptionItem(predicate)
            if (foundInChildren != null) {
                return foundInChildren
            }
        } else if (predicate(item)) {
            return item
        }
    }
    return null
}

/**
 * Flattens the tree: matching leaves from nested groups are added in place of their group, and the
 * group item itself is never included.
 */
fun List<MapOptionItem>.filterOptionItems(predicate: (MapOptionItem) -> Boolean): List<MapOptionItem> {
    val result = mutableListOf<MapOptionItem>()

    for (item in this) {
        if (item.optionType == MapOptionType.OPTION_GROUP) {
            val children = item.childOptionItems?.filterOptionItems(predicate) ?: emptyList()
            result.addAll(children)
        } else if (predicate(item)) {
            result.add(item)
        }
    }

    return result
}

/**
 * Returns false for the same item ID, and false when this item's grouping list is null or empty.
 * Example: ["a","b"] against ["b"] is true, and ["a"] against null is false.
 */
fun MapOptionItem.hasOverlappingTags(otherMapOptionItem: MapOptionItem): Boolean {
    if (itemDataId == otherMapOptionItem.itemDataId) {
        return false
    }
    return !option.data.mutualExclusiveGrouping.isNullOrEmpty() && option.data.mutualExclusiveGrouping?.any { groupId ->
        groupId in (otherMapOptionItem.option.data.mutualExclusiveGrouping ?: emptyList())
    } == true
}

/**
 * Each id is wrapped into a button id, for example "price" becomes
 * "search_mapView_dropdown_price_button". A null subSelectionId is rendered as "null" by the
 * string template, and a null list gives an empty result.
 */
fun List<com.belvelix.functional.rdc_map.domain.model.MapLegendSubSelection>?.createSearchDropdownButtonIds(): List<String> {
    return getSubSelectionValues().map { "search_mapView_dropdown_${it}_button" }
}

private fun List<com.belvelix.functional.rdc_map.domain.model.MapLegendSubSelection>?.getSubSelectionValues(): List<String?> {
    return this?.map { it.subSelectionId }.orEmpty()
}

fun List<com.belvelix.functional.rdc_map.domain.model.MapLegendSubSelection>?.getSubSelectionNames(): List<String> {
    return this?.map { it.text }.orEmpty()
}

/**
 * A null list yields a new MapLegendSubSelection(). A non-null list with no default entry makes
 * first throw NoSuchElementException, and an empty list throws as well.
 */
fun List<com.belvelix.functional.rdc_map.domain.model.MapLegendSubSelection>?.firstSelectedSubSelection(): com.belvelix.functional.rdc_map.domain.model.MapLegendSubSelection {
    return this?.first { it.default } ?: com.belvelix.functional.rdc_map.domain.model.MapLegendSubSelection()
}

/**
 * Matches on display text exactly and returns the first hit. With no match, or an empty list, it
 * returns a newly constructed MapLegendSubSelection().
 */
fun List<com.belvelix.functional.rdc_map.domain.model.MapLegendSubSelection>.findLegendSubSelection(
    selection: String
): com.belvelix.functional.rdc_map.domain.model.MapLegendSubSelection {
    return this.find {  mapLegendSubSelection ->
        mapLegendSubSelection.text == selection
    } ?: com.belvelix.functional.rdc_map.domain.model.MapLegendSubSelection()
}
