/*
 * Turns each viewport request from the tile request manager into a ViewPortData value for each
 * requested layer and publishes it on results. The init block collects requests one at a time.
 * Under viewPortLock it takes a layer's entities either from the layer's loaded data or from one
 * value of a viewport tile subscription. processViewPortData then clips the entities to the bounds
 * and builds two things. One is the colour analytics, which uses hard stops or an evenly spaced
 * gradient between percentiles. The other is the set of data labels, which leaves out excluded
 * parcels.
 */
package com.torsazo.sdk.internal

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.torsazo.sdk.DistributionData
import com.torsazo.sdk.TorsaZoAnalyticsData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Collaborators are injected, and viewPortLock is shared with whoever supplies it, so viewport
 * processing serialises with any other holder of the same Mutex.
 */
@Instrumented
class ViewportDataProcessor(
    private val viewPortLock: Mutex,
    private val configDispatcher: LayerRegistry,
    private val tileRepository: TileLoader2,
    private val tileRequestManager: TileRequestManager,
    private val excludedPropertyIdsHolder: ExcludedPropertyIdsHolder,
) {
    /**
     * The request currently being handled, written at the start of each collected request and
     * compared when choosing a subscription value.
     */
    private var pendingRequest: ViewPortDataRequest? = null
    /**
     * Created with no replay and no extra buffer, so emit suspends until current collectors
     * receive the value, and a value emitted while nothing collects results is dropped.
     */
    private val resultFlow = MutableSharedFlow<ViewPortData>()
    val results: SharedFlow<ViewPortData> = resultFlow.asSharedFlow()

    init {
        // Collection is sequential, so a new request is not handled until every layer of the
        // previous one has been processed and emitted.
        thScope.launch {
            tileRequestManager.resultsFlow
                .collect { viewPortDataRequest ->
                    pendingRequest = viewPortDataRequest
                    // A request without a viewport box produces no output for any of its layers.
                    val box = viewPortDataRequest.viewportBox
                    if (box != null) {
                        // The lock is held across all layers of the request, including any wait
                        // for a subscription value below.
                        viewPortLock.withLock {
                            viewPortDataRequest.layers.forEach { layerName ->
                                val configHolder = configDispatcher.getLayerHolder(layerName)
                                // Entities already loaded on the layer are used directly, with no
                                // tile request; a loaded layer whose entities are null emits
                                // nothing for this request.
                                if (configHolder.data != null) {
                                    val zoom = viewPortDataRequest.zoom
                                    val entities = configHolder.data?.entities

                                    if (entities != null)
                                        processViewPortData(
                                            configHolder = configHolder,
                                            tileEntities = entities,
                                            bounds = box,
                                            zoom = zoom
                                        )
                                } else {
                                    // The id adds a ":viewport" suffix to the layer's subscription
                                    // id, keeping this subscription's id apart from the plain one.
                                    val subscription = tileRepository.subscription(
                                        tileType = configHolder.config,
                                        id = subscriptionId(configHolder.name) + ":viewport",
                                        box = box,
                                    )
                                    // A Failure becomes null, and only the first value seen while
                                    // this request is still the pending one is taken; if the flow
                                    // ends without such a value, the result is null as well.
                                    when (val tileData = subscription.map { res ->
                                        when (res) {
                                            is TileService.Result.Success -> res.data
                                            is TileService.Result.Failure -> null
                                        }
                                    }.firstOrNull { pendingRequest == viewPortDataRequest }) {
                                        // A failed or missing tile load skips the layer silently,
                                        // with no ViewPortData emitted for it.
                                        null -> {}
                                        else -> {
                                            processViewPortData(
                                                configHolder,
                                                tileData,
                                                box,
                                                viewPortDataRequest.zoom
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Emits exactly one ViewPortData per call. Analytics are produced only for visible layers, and
     * labels only when the zoom is in range.
     */
    private suspend fun processViewPortData(
        configHolder: TileLayer,
        tileEntities: List<MapFeature>,
        bounds: LatLngBounds,
        zoom: Int
    ) {
        // Only a layer that is both invisible and out of zoom range short-circuits; a visible
        // layer out of range still gets analytics with an empty label set, and an in-range
        // invisible one gets labels with null analytics.
        if (!configHolder.isVisible() && !configHolder.isInRange(zoom)) {
            resultFlow.emit(
                ViewPortData(
                    configHolder = configHolder,
                    viewPortAnalytics = null,
                    dataLabels = null,
                    zoom = zoom,
                )
            )
            return
        }
        LogInstrumentation.d("TH", "Process view port data for ${tileEntities.size} tile entities")
        // Entities are kept by bounds and then de-duplicated by timestamp, keeping the first
        // entity seen for each timestamp, so timestamp serves as the entity identity for grouping,
        // colours and labels.
        val entitiesInViewPort = tileEntities
            .filter { entity ->
                when (entity) {
                    is PostalCode -> {
                        // A postal code counts as inside when any polygon vertex lies in the
                        // bounds; a polygon that covers the viewport without a vertex inside it is
                        // dropped.
                        entity.latLngPolygon.any {
                            bounds.contains(it)
                        }
                    }

                    else -> {
                        val latLng = LatLng(entity.latitude, entity.longitude)
                        bounds.contains(latLng)
                    }
                }
            }
            .distinctBy { it.timestamp }
        LogInstrumentation.d("TH", "Generate data for ${entitiesInViewPort.size} view port entities")
        // A layer that is not visible yields null analytics, regardless of colour mode.
        val analytics = when {
            configHolder.isVisible() -> {
                // True selects fixed hard-stop colouring, and false selects a gradient derived
                // from the visible values' percentiles.
                when (configHolder.hasColors.get()) {
                    true -> {
                        // An empty viewport still yields non-null analytics, with an empty colour
                        // map and no summary data.
                        if (entitiesInViewPort.isEmpty()) {
                            ViewPortAnalytics(
                                tileAnalytics = emptyMap(),
                                viewPortData = null
                            )
                        } else {
                            val config = configHolder.config
                            val metricName = configHolder.name
                            val labelMetric = config.label?.metric
                            val legendMetric = config.layer.legend?.metric

                            // Groups are keyed by the lower bound of the stop each value reached,
                            // so all values between two stops share one group and one colour.
                            val groupedTiles = mutableMapOf<Float, ColorGroup>()
                            entitiesInViewPort.forEach { entity ->
                                entity.getFloatProperty(metricName)?.let { value ->
                                    // Pick the color of the highest hard stop the value reaches
                                    val (color, lowerBound) = configHolder.parsedColors
                                        .let { colors ->
                                            val hardStops =
                                                config.layer.hardStops ?: emptyList()
                                            // With hard stops [10, 50] and colours [c0, c1, c2], a
                                            // value of 60 maps to (c2, 50), 30 maps to (c1, 10),
                                            // and 5 falls through to (c0, 0).
                                            if (hardStops.size + 1 == colors.size) {
                                                (hardStops.indices.reversed())
                                                    .firstNotNullOfOrNull { index ->
                                                        val stop = hardStops[index].toFloat()
                                                        if (value >= stop) {
                                                            colors[index + 1] to stop
                                                        } else null
                                                    } ?: (colors.first() to 0f)
                                            } else {
                                                // When stops and colours do not line up as n stops
                                                // to n+1 colours, every value lands in one group
                                                // keyed 0 with colour 0.
                                                0 to 0f
                                            }
                                        }
                                    val viewPortEntity = ViewPortEntity(
                                        timestamp = entity.timestamp,
                                        count = entity.count,
                                        label = labelMetric?.let { entity.getFloatProperty(it) },
                                        value = legendMetric?.let { entity.getFloatProperty(it) },
                                    )
                                    // Entities lacking the layer's metric were skipped above and
                                    // appear in no group.
                                    val group = groupedTiles[lowerBound]
                                    if (group != null) {
                                        group.entities.add(viewPortEntity)
                                    } else {
                                        groupedTiles[lowerBound] =
                                            ColorGroup(color, mutableListOf(viewPortEntity))
                                    }
                                }
                            }

                            // Sorting by lower bound hands the builder the groups in ascending
                            // stop order.
                            ViewPortAnalyticsBuilder.createViewPortAnalytics(
                                configHolder,
                                groupedTiles.toSortedMap()
                            )
                        }
                    }

                    false -> {
                        if (entitiesInViewPort.isEmpty()) {
                            ViewPortAnalytics(
                                tileAnalytics = emptyMap(),
                                viewPortData = null
                            )
                        } else {
                            val config = configHolder.config
                            val metricName = configHolder.name
                            val labelMetric = config.label?.metric
                            val legendMetric = config.layer.legend?.metric

                            // The bucketing scan below depends on this ascending order. It walks
                            // the list once, moving the index forward only. Entities without the
                            // metric sort last, as the scan reads them as Float.MAX_VALUE.
                            val sortedEntitiesInViewPort = entitiesInViewPort.sortedWith(
                                compareBy(nullsLast(naturalOrder())) {
                                    it.getFloatProperty(
                                        metricName
                                    )
                                })
                            // Colours are read from colors here, whereas the hard-stop branch uses
                            // parsedColors.
                            val colors: List<Int> = configHolder.colors
                            val minPercentile = configHolder.config.layer.minPercentile
                            val maxPercentile = configHolder.config.layer.maxPercentile
                            val lowerPercentile = configHolder.config.layer.minCutOff
                            val higherPercentile = configHolder.config.layer.maxCutOff

                            val metricValuesSample =
                                sortedEntitiesInViewPort.mapNotNull {
                                    it.getFloatProperty(
                                        metricName
                                    )
                                }
                            // The cut-offs apply only when both are set; they drop values outside
                            // the inclusive range before percentiles are taken, but the entities
                            // themselves stay in the sorted list used for bucketing.
                            val metricValuesFiltered =
                                if (lowerPercentile != null && higherPercentile != null) {
                                    metricValuesSample.filter { it in lowerPercentile..higherPercentile }
                                } else metricValuesSample


                            // With no usable values both ends are 0, and with one value both ends
                            // equal it, so both cases fall into the single-colour branch below.
                            val (min, max) = when {
                                metricValuesFiltered.isEmpty() -> 0f to 0f
                                metricValuesFiltered.size < 2 ->
                                    metricValuesFiltered.first() to metricValuesFiltered.first()

                                else -> Percentiles.percentileOf(
                                    metricValuesFiltered,
                                    minPercentile
                                )
                                    .toFloat() to Percentiles.percentileOf(
                                    metricValuesFiltered,
                                    maxPercentile
                                )
                                    .toFloat()
                            }

                            when {
                                // With 5 colours, min 0 and max 30, offset is 10, giving threshold
                                // groups at 0, 10, 20 and 30 that use colours 0 to 3, plus a final
                                // group using the last colour. With 2 colours the float division
                                // gives an infinite offset, leaving one threshold group at min and
                                // the final group.
                                min != max -> {
                                    val offset = (max - min) / (colors.size - 2)
                                    val groupedTiles = mutableMapOf<Float, ColorGroup>()
                                    var nextThreshold = min
                                    var index = 0

                                    // Bucket the sorted entities into evenly spaced thresholds from min to max
                                    while (nextThreshold <= max) {
                                        val subThresholdList = mutableListOf<ViewPortEntity>()
                                        // Each entity goes into the first threshold not below its
                                        // value, so all values at or under min share the first
                                        // group.
                                        while (index < sortedEntitiesInViewPort.size &&
                                            (sortedEntitiesInViewPort[index].getFloatProperty(
                                                metricName
                                            )
                                                ?: Float.MAX_VALUE) <= nextThreshold
                                        ) {
                                            // Entities whose metric is exactly 0 are consumed by
                                            // the index here but added to no threshold group.
                                            if (sortedEntitiesInViewPort[index].getFloatProperty(
                                                    metricName
                                                ) != 0f
                                            ) {
                                                subThresholdList.add(
                                                    ViewPortEntity(
                                                        timestamp = sortedEntitiesInViewPort[index].timestamp,
                                                        count = sortedEntitiesInViewPort[index].count,
                                                        label = labelMetric?.let {
                                                            sortedEntitiesInViewPort[index].getFloatProperty(
                                                                it
                                                            )
                                                        },
                                                        value = legendMetric?.let {
                                                            sortedEntitiesInViewPort[index].getFloatProperty(
                                                                it
                                                            )
                                                        }
                                                    )
                                                )
                                            }
                                            index++
                                        }
                                        // The colour index is the number of groups made so far, so
                                        // the colours are used in order from the first one upward.
                                        groupedTiles[nextThreshold] =
                                            ColorGroup(colors[groupedTiles.size], subThresholdList)
                                        nextThreshold += offset
                                    }
                                    // Entities left after the last threshold, whose values lie
                                    // above max or are missing, form one final group.
                                    val remainingEntities =
                                        sortedEntitiesInViewPort.subList(
                                            index,
                                            sortedEntitiesInViewPort.size
                                        )
                                            .map {
                                                ViewPortEntity(
                                                    timestamp = it.timestamp,
                                                    count = it.count,
                                                    label = labelMetric?.let { lm ->
                                                        it.getFloatProperty(
                                                            lm
                                                        )
                                                    },
                                                    value = legendMetric?.let { lm ->
                                                        it.getFloatProperty(
                                                            lm
                                                        )
                                                    }
                                                )
                                            }
                                    // After the loop nextThreshold is past max, so this key
                                    // normally holds no group yet; if one exists, the leftovers
                                    // are appended to it instead of replacing it.
                                    val lastGroup = groupedTiles[nextThreshold]
                                    if (lastGroup != null) {
                                        lastGroup.entities.addAll(remainingEntities)
                                    } else {
                                        groupedTiles[nextThreshold] =
                                            ColorGroup(colors.last(), remainingEntities.toMutableList())
                                    }
                                    ViewPortAnalyticsBuilder.createViewPortAnalytics(
                                        configHolder,
                                        groupedTiles
                                    )
                                }

                                else -> {
                                    // With a single distinct value, a summary is built only when
                                    // fill colour is shown and a legend or label is configured;
                                    // otherwise analytics are null.
                                    when {
                                        config.layer.showFillColor &&
                                                (config.layer.legend != null || config.label != null) -> {
                                            val overlayParam = configHolder.overlayParams
                                            if (overlayParam == null) {
                                                null
                                            } else {
                                                // The label shows the first entity's overlay metric,
                                                // falling back to max when that entity lacks it or
                                                // the viewport is empty.
                                                val legendLable =
                                                    ViewPortAnalyticsBuilder.formatMetric(
                                                        overlayParam,
                                                        entitiesInViewPort.firstOrNull()
                                                            ?.getFloatProperty(overlayParam.metric)
                                                            ?: max
                                                    )
                                                // The currency field reuses the formatted label
                                                // string unchanged.
                                                val legendCurrency = legendLable

                                                val timestampColorMap = buildMap {
                                                    entitiesInViewPort.forEach {
                                                        // Every visible entity gets the first colour, since
                                                        // there is no spread of values to grade.
                                                        put(it.timestamp, colors.first())
                                                    }
                                                }
                                                // The distribution has one entry per colour, each
                                                // with threshold max; the first entry counts all
                                                // visible entities and the rest count zero.
                                                ViewPortAnalytics(
                                                    tileAnalytics = timestampColorMap,
                                                    viewPortData = TorsaZoAnalyticsData(
                                                        metric = configHolder.name,
                                                        label = legendLable,
                                                        currency = legendCurrency,
                                                        distribution = colors.mapIndexed { index, color ->
                                                            DistributionData(
                                                                threshold = max,
                                                                privilegesPortion = if (index == 0) entitiesInViewPort.size else 0,
                                                                color = color,
                                                            )
                                                        },
                                                    ),
                                                )
                                            }
                                        }

                                        else -> null
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> null
        }
        // Labels depend only on zoom range, not visibility; a layer with no primary params gets an
        // empty set.
        val dataLabels = when {
            configHolder.isInRange(zoom) -> {
                val overlayParam = configHolder.primaryParams
                if (overlayParam == null) {
                    emptySet()
                } else {
                    val includeLabels = mutableSetOf<DataLabel>()
                    entitiesInViewPort.forEach { entity ->
                        if (configHolder.config.type == "parcel") {

                            // For parcel layers, an entity whose comma-separated property_id_list
                            // contains any excluded id gets no label; a missing or non-string list
                            // does not exclude the entity.
                            val propertyIdList = entity.properties["property_id_list"] as? String
                            if (propertyIdList != null) {
                                val propertyIds = propertyIdList.split(",")
                                if (propertyIds.any { excludedPropertyIdsHolder.excludedParcels.contains(it) }) {
                                    return@forEach
                                }
                            }
                        }
                        // A numeric metric is formatted, a string property is used as it is, and
                        // an entity with neither is skipped.
                        val metric = entity.getFloatProperty(overlayParam.metric)?.let {
                            ViewPortAnalyticsBuilder.formatMetric(overlayParam, it)
                        } ?: entity.properties[overlayParam.metric] as? String ?: return@forEach

                        val dataLabel = DataLabel(
                            timestamp = entity.timestamp,
                            value = metric,
                            location = LatLng(entity.latitude, entity.longitude),
                        )
                        includeLabels.add(dataLabel)
                    }
                    // Returns a set copy of the collected labels, so the mutable builder set is
                    // not handed out.
                    includeLabels.toSet()
                }
            }

            else -> emptySet()
        }
        // The emit suspends until every current collector of results has taken the value, and the
        // request lock is still held meanwhile.
        resultFlow.emit(
            ViewPortData(
                configHolder = configHolder,
                viewPortAnalytics = analytics,
                dataLabels = dataLabels,
                zoom = zoom
            )
        )
    }
}
