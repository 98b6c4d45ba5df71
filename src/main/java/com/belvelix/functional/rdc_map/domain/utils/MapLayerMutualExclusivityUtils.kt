package com.belvelix.functional.rdc_map.domain.utils

import com.belvelix.functional.rdc_map.data.model.MapOptionType
import com.belvelix.functional.rdc_map.domain.extension.dataId
import com.belvelix.functional.rdc_map.domain.extension.optionType
import com.belvelix.functional.rdc_map.domain.model.MapOptionItem

/**
 * Utility class that enforces mutual exclusivity between the raster layer
 * and the TorsaZo layer within each group of map options.
 */
object MapLayerMutualExclusivityUtils {

    /**
     * Replaces the raster layer in [processedOptions] with a deselected copy.
     */
    private fun replaceRasterLayer(
        rasterLayer: MapOptionItem,
        processedOptions: MutableList<MapOptionItem>
    ) {
        val disabledRaster = rasterLayer.copy(isSelected = false)
        // indexOf matches by equality, so only the first equal item is replaced. If none is found,
        // the list is left alone.
        val rasterIndex = processedOptions.indexOf(rasterLayer)
        if (rasterIndex != -1) {
            processedOptions[rasterIndex] = disabledRaster
        }
    }

    /**
     * Replaces the TorsaZo layer in [processedOptions] with a deselected copy.
     */
    private fun replaceTorsaZoLayer(
        torsaZoLayer: MapOptionItem,
        processedOptions: MutableList<MapOptionItem>
    ) {
        val disabledTorsaZo = torsaZoLayer.copy(isSelected = false)
        val hapIndex = processedOptions.indexOf(torsaZoLayer)
        if (hapIndex != -1) {
            processedOptions[hapIndex] = disabledTorsaZo
        }
    }

    /**
     * Groups incoming map options by their dataId.
     */
    private fun groupOptionsByKey(options: List<MapOptionItem>): Map<String?, List<MapOptionItem>> {
        // groupBy keeps keys in the order they first appear, so groups are handled in input order.
        return options.groupBy { it.dataId }
    }

    /**
     * Applies mutual exclusivity between RASTER_LAYER and TOP_HAP_LAYER within a group:
     * 1. If both are selected, deselect RASTER
     * 2. If only RASTER is selected, deselect TOP_HAP
     */
    private fun resolveGroupExclusivity(
        layerOptions: List<MapOptionItem>,
        processedOptions: MutableList<MapOptionItem>
    ) {
        // Only the first raster and first TorsaZo item in a group are checked; any further ones
        // stay as they are.
        val rasterLayer = layerOptions.firstOrNull { it.optionType == MapOptionType.RASTER_LAYER }
        val torsaZo = layerOptions.firstOrNull { it.optionType == MapOptionType.TOP_HAP_LAYER }

        // A group without both layer types is left as it is.
        if (rasterLayer != null && torsaZo != null) {
            // When both layers are on, TorsaZo wins and the raster layer is switched off.
            if (torsaZo.isSelected && rasterLayer.isSelected) {
                replaceRasterLayer(rasterLayer, processedOptions)
            }else if(rasterLayer.isSelected) {
                replaceTorsaZoLayer(torsaZo, processedOptions)
            }
        }
    }

    /**
     * Entry point for enforcing mutual exclusivity across all map option groups.
     * Returns a new list; the given options are left unchanged.
     */
    fun resolveMutualExclusivity(options: List<MapOptionItem>): List<MapOptionItem> {
        // Every item sits in exactly one dataId group, so changes made for one group never touch
        // another group's items.
        val optionGroups = groupOptionsByKey(options)
        // Edits go to this copy, so the result has the same size and order as the input, with only
        // isSelected changed on some items.
        val processedOptions = options.toMutableList()

        optionGroups.values.forEach { layerOptions ->
            resolveGroupExclusivity(layerOptions, processedOptions)
        }

        return processedOptions
    }
}
