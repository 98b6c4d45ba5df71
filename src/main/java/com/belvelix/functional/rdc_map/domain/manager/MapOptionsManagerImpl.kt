/*
 * Keeps the map layer options for the current experience type and publishes them as a StateFlow of
 * loading, success or failure states. Each experience-type change loads the layer config and the
 * saved map and school selections, then maps them into one container. Edits from the options sheet
 * change only currentContainer, and each edit is emitted. pendingContainer holds the last applied
 * copy, and persistence, id lookups and analytics keys read from it. Applying copies current into
 * pending and saves the selections, while commitPendingOptions copies pending back over current,
 * which drops unapplied edits. initialize must run first, or the state never leaves loading.
 */
package com.belvelix.functional.rdc_map.domain.manager

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.functional.rdc_map.data.exception.MapOptionsException
import com.belvelix.functional.rdc_map.data.local.room.entity.MapOptionsSelectionModel
import com.belvelix.functional.rdc_map.data.local.room.entity.SchoolOptionsSelectionModel
import com.belvelix.functional.rdc_map.data.model.SchoolType
import com.belvelix.functional.rdc_map.data.repository.MapOptionsConfigRepository
import com.belvelix.functional.rdc_map.data.repository.MapOptionsSelectionRepository
import com.belvelix.functional.rdc_map.domain.extension.filterOptionItems
import com.belvelix.functional.rdc_map.domain.extension.findFirstOptionItem
import com.belvelix.functional.rdc_map.domain.extension.dataId
import com.belvelix.functional.rdc_map.domain.extension.itemDataId
import com.belvelix.functional.rdc_map.domain.extension.legendSourceUrl
import com.belvelix.functional.rdc_map.domain.extension.schoolOption
import com.belvelix.functional.rdc_map.domain.extension.updateSelection
import com.belvelix.functional.rdc_map.domain.mapper.MapOptionItemsMapper
import com.belvelix.functional.rdc_map.domain.model.MapExperienceTypeState
import com.belvelix.functional.rdc_map.domain.model.MapOptionItem
import com.belvelix.functional.rdc_map.domain.model.MapOptionItemsContainer
import com.belvelix.functional.rdc_map.domain.model.MapOptionsState
import com.belvelix.functional.rdc_map.domain.model.SchoolMapOption
import com.belvelix.functional.rdc_map.util.MapAnalyticsUtils
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.network.tracking.enums.Action
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * One for the whole app, so the options the layer map loads are those its options sheet shows.
 */
@Singleton
internal class MapOptionsManagerImpl @Inject constructor(
    private val mapOptionsConfigRepository: MapOptionsConfigRepository,
    private val mapOptionsSelectionRepository: MapOptionsSelectionRepository,
    private val mapStateManager: MapStateManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val mapOptionItemsMapper: MapOptionItemsMapper,
    private val trackerManager: RDCTrackerManager,
) : MapOptionsManager {

    /**
     * Starts as OnLoading, so collectors see loading until the first experience-type change is
     * handled.
     */
    private val mutableStateFlow =
        MutableStateFlow<MapOptionsState>(MapOptionsState.OnLoading)

    override val state: StateFlow<MapOptionsState> = mutableStateFlow.asStateFlow()

    /**
     * Working copy edited by updateItemSelection, updateSchoolSelection and applySliderValue. It
     * is what the sheet shows, and none of its edits are saved until pendingContainer is set from
     * it.
     */
    private var currentContainer: MapOptionItemsContainer = MapOptionItemsContainer(options = emptyList())

    /**
     * Last applied copy. findItemById, buildSelectionKey and both save methods read it, so it must
     * be updated before any save that should include new edits.
     */
    private var pendingContainer: MapOptionItemsContainer = MapOptionItemsContainer(options = emptyList())

    // Colon-separated ids of the selected layers, school layers expanded per selected school type plus rating
    private fun buildSelectionKey(): String =
        pendingContainer.options
            .filterOptionItems { it.dataId.isNullOrEmpty().not() && it.isSelected }
            .flatMap { item ->
                when (item.option) {
                    is SchoolMapOption -> item.schoolOption
                        ?.selections
                        ?.filter { it.isSelected }
                        ?.map { "${item.dataId}_${it.id.lowercase()}" }
                        ?.plus("${item.dataId}_rating")
                        .orEmpty()

                    else -> listOf(item.dataId ?: "")
                }
            }
            .sorted()
            .joinToString(":")

    /**
     * All three loads use the same id, and getOrThrow turns a failed result into a throw. Only
     * MapOptionsException is caught here, so other exception types propagate to the collector in
     * initialize.
     */
    private suspend fun onMapExperienceTypeChange(mapOptionsSelectionId: String) {
        try {
            val allLayers = mapOptionsConfigRepository.getLatestConfig(mapOptionsSelectionId).getOrThrow()
            val mapSelection = mapOptionsSelectionRepository.getMapOptionsSelectionById(mapOptionsSelectionId).getOrThrow()
            val schoolSelection = mapOptionsSelectionRepository.getSchoolOptionsSelectionById(mapOptionsSelectionId).getOrThrow()
            val container = mapOptionItemsMapper.mapToContainer(allLayers, mapSelection, schoolSelection)
            // Both copies get the same fresh container, so any unapplied edits from the previous
            // experience type are discarded.
            pendingContainer = container
            currentContainer = container
            emitContainerState(container)
        } catch (exception: MapOptionsException) {
            // exception.message.toString() gives the text "null" when the message is null. The
            // failure is reported in three ways: as state, as a MAJOR handled exception, and as an
            // error log.
            mutableStateFlow.emit(MapOptionsState.OnFailure(exception.message.toString()))
            trackerManager.logEvent(
                event = TrackingEvent.HandledException(
                    action = Action.MAP_OPTIONS_MANAGER_ERROR,
                    throwable = exception,
                    group = DevAnalyticGroup.SEARCH,
                    severity = SeverityLevel.MAJOR,
                ),
                destination = TrackingDestination.NEW_RELIC
            )
            RealtorLog.e(
                MapOptionsManagerImpl::class.java.name,
                exception.message
            )
        }
    }

    /**
     * Saved under the page experience key, with one entry per item that has a non-empty
     * itemDataId, set to its isSelected. If two items share an id, associate keeps the later one.
     */
    private suspend fun saveMapOptionsSelection() {
        mapOptionsSelectionRepository.saveMapOptionsSelection(
            MapOptionsSelectionModel(
                id = mapStateManager.getPageExperienceKey(),
                selections = pendingContainer
                    .options
                    .filterOptionItems { it.itemDataId.isNotEmpty() }
                    .associate { it.itemDataId to it.isSelected }

            )
        )
    }

    /**
     * pendingContainer is assigned before the saves because both save methods read it, so swapping
     * the order would save the previous selection.
     */
    private suspend fun applySelectionChanges() {
        pendingContainer = currentContainer
        saveMapOptionsSelection()
        saveSchoolOptionsSelection()
    }

    /**
     * Only the first item whose option is a SchoolMapOption is used. Without one, selections are
     * saved as null and the rating falls back to 1.
     */
    private suspend fun saveSchoolOptionsSelection() {
        val schoolItem = pendingContainer
            .options
            .firstOrNull { it.option is SchoolMapOption }
        val schoolOption = (schoolItem?.option as? SchoolMapOption)?.schoolOption
        val selectedMap = schoolOption?.selections?.associate { it.id to it.isSelected }
        val rating = schoolOption?.rating ?: 1
        mapOptionsSelectionRepository.saveSchoolOptionsSelection(
            SchoolOptionsSelectionModel(
                id = mapStateManager.getPageExperienceKey(),
                rating = rating,
                selections = selectedMap,
            )
        )
    }

    /**
     * An empty container counts as a failure, so the sheet never gets a success state with no
     * items.
     */
    private suspend fun emitContainerState(container: MapOptionItemsContainer) {
        if (container.options.isNotEmpty()) {
            mutableStateFlow.emit(MapOptionsState.OnSuccess(container))
        } else {
            mutableStateFlow.emit(MapOptionsState.OnFailure("Map Option Items Not Found"))
        }
    }

    /**
     * Matches itemDataId without regard to case, so "schools" finds an item with id "Schools". It
     * searches the applied copy and returns null when nothing matches.
     */
    private fun findItemById(optionId: String): MapOptionItem? =
        pendingContainer.options.findFirstOptionItem {
            it.itemDataId.equals(optionId, ignoreCase = true)
        }

    override suspend fun initialize() {
        // The collection runs in a new scope on the IO dispatcher, so this call returns without
        // waiting for any config to load.
        CoroutineScope(ioDispatcher).launch {
            mutableStateFlow.emit(MapOptionsState.OnLoading)
            mapStateManager.observeExperienceType()
                .collect { mapExperienceTypes ->
                    when (mapExperienceTypes) {
                        is MapExperienceTypeState.OnMapExperienceTypeChange -> {
                            // The mgrLinkId of the change is used as the selection id for config
                            // and saved selections. Other MapExperienceTypeState values are
                            // ignored.
                            onMapExperienceTypeChange(mapExperienceTypes.mgrLinkId)
                        }
                    }
                }
        }
    }

    /**
     * Changes and emits the working copy only. The choice is kept only if apply or sync later
     * copies it into pendingContainer.
     */
    override suspend fun updateItemSelection(mapOptionItem: MapOptionItem, isSelected: Boolean) {
        currentContainer = currentContainer.copy(
            options = currentContainer.options.updateSelection(
                mapOptionItem = mapOptionItem,
                isSelected = isSelected,
            )
        )
        emitContainerState(currentContainer)
    }

    /**
     * Entries starting with "school" are school layers, and the rest are looked up as layer ids
     * and selected. With no school entries, only the map selection is synced and saved. Otherwise
     * the Schools item is selected and every school type is set from the list, then both
     * selections are saved. For example, one school entry plus one other entry selects the other
     * layer, turns Schools on, and keeps only the matching school type selected.
     */
    override suspend fun applyDeepLinkLayers(mapOptions: List<String>) {
        val (schoolDeepLinkLayers, regularDeepLinkLayers) =
            mapOptions.partition { it.startsWith("school") }
        regularDeepLinkLayers.forEach { layer ->
            findItemById(layer)?.let { updateItemSelection(it, isSelected = true) }
        }
        if (schoolDeepLinkLayers.isEmpty()) {
            syncPendingContainer()
            return
        }
        findItemById("Schools")?.let { updateItemSelection(it, isSelected = true) }
        // Every SchoolType is written, so types not named in the deep link are deselected rather
        // than left as they were.
        SchoolType.values().forEach { type ->
            updateSchoolSelection(
                type = type.schoolTypeName,
                isSelected = type.deepLinkName in schoolDeepLinkLayers,
            )
        }
        applySelectionChanges()
    }

    /**
     * Each id is selected and then synced before the next id, so the map selection is saved once
     * per entry, even for ids that match nothing. School selections are not saved here.
     */
    override suspend fun applyLdpMapLayers(mapOptions: List<String>) {
        mapOptions.forEach { optionId ->
            findItemById(optionId)?.let { updateItemSelection(it, isSelected = true) }
            syncPendingContainer()
        }
    }

    private suspend fun syncPendingContainer() {
        pendingContainer = currentContainer
        saveMapOptionsSelection()
    }

    /**
     * Built as "pageMapKey:experienceTypeName" and used as the link name for all tracking calls
     * below.
     */
    override val analyticsPageKey: String
        get() = "${mapStateManager.getPageMapKey()}:${mapStateManager.getExperienceTypeName()}"

    override fun trackScreen() {
        MapAnalyticsUtils.trackOptionsFabClick(analyticsPageKey)
    }

    /**
     * Tracks only when the id matches an item, with a label of the page key, the item's dataId and
     * its legend source URL, separated by colons.
     */
    override fun trackItemClick(optionId: String) {
        findItemById(optionId)?.let { item ->
            MapAnalyticsUtils
                .trackLegendSourceClick("$analyticsPageKey:${item.dataId}:${item.legendSourceUrl}")
        }
    }

    /**
     * Sets the rating on every school option item in the working copy. It is saved only on the
     * next full apply through applySelectionChanges.
     */
    override suspend fun applySliderValue(sliderValue: Int) {
        val updatedOptions = currentContainer.options.map { item ->
            (item.option as? SchoolMapOption)?.let { dataItem ->
                val updatedSchoolOption = dataItem.schoolOption
                    .copy(rating = sliderValue)
                item.copy(option = dataItem.copy(schoolOption = updatedSchoolOption))
            } ?: item
        }
        currentContainer = currentContainer.copy(options = updatedOptions)
        emitContainerState(currentContainer)
    }

    /**
     * Restores the last applied copy, which discards sheet edits that were never applied, and
     * emits it.
     */
    override suspend fun commitPendingOptions() {
        currentContainer = pendingContainer
        emitContainerState(currentContainer)
    }

    /**
     * An unknown id returns before any tracking. The layer is deselected and synced, which saves
     * the map selection but not the school selection. The key is then built from the updated
     * pending copy, so it no longer lists this layer.
     */
    override suspend fun unselectToggledLayer(optionId: String) {
        val item = findItemById(optionId) ?: return
        updateItemSelection(item, isSelected = false)
        syncPendingContainer()
        MapAnalyticsUtils.trackLegendCloseClick(
            linkName = analyticsPageKey,
            dynamicElements = buildSelectionKey(),
        )
    }

    /**
     * Compares school selection ids exactly and with case, unlike findItemById. The change stays
     * in the working copy until applied.
     */
    override suspend fun updateSchoolSelection(type: String, isSelected: Boolean) {
        currentContainer = currentContainer.copy(
            options = currentContainer.options.map { item ->
                val schoolOption = (item.option as? SchoolMapOption)
                if (schoolOption != null) {
                    val updatedSelections = schoolOption.schoolOption.selections.map { option ->
                        if (option.id == type) {
                            option.copy(isSelected = isSelected)
                        } else option
                    }
                    item.copy(
                        option = schoolOption.copy(
                            schoolOption = schoolOption.schoolOption.copy(
                                selections = updatedSelections
                            )
                        )
                    )
                } else item
            }
        )
        emitContainerState(currentContainer)
    }

    override suspend fun onApplyClicked() {
        // The selection key is built after applySelectionChanges, so the apply event reports the
        // selection that was just saved.
        withContext(ioDispatcher) {
            applySelectionChanges()
            MapAnalyticsUtils.trackMapOptionsApplyClick(
                linkName = analyticsPageKey,
                dynamicElements = buildSelectionKey(),
            )
        }
    }
}
