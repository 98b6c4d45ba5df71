package com.torsazo.sdk.internal

/**
 * A repeated type replaces the earlier layer but keeps the earlier key's position in iteration
 * order.
 */
internal class LayerRegistry(configs: List<Config>) {

    private val layers = LinkedHashMap<String, TileLayer>()


    init {
        configs.forEach { config ->
            layers[config.type] = TileLayer(config)
        }
    }

    /**
     * Returns the live map, so changes made by callers change this registry.
     */
    fun getLayers(): LinkedHashMap<String, TileLayer> = layers

    /**
     * The result order is always parcel, h3, zipcode, neighborhood, whatever the config order;
     * other types are never returned.
     */
    fun layersForZoom(zoom: Int): ArrayList<TileLayer> {

        val targets = ArrayList<TileLayer>()

        // parcel: shown from its minimum zoom upward
        layers["parcel"]?.takeIf {
            zoom >= it.config.layer.minZoom
        }?.let(targets::add)

        // h3: shown inside its zoom window and above its maximum zoom
        layers["h3"]?.takeIf {
            zoom in it.config.layer.minZoom..it.getMaxZoom() || zoom > it.getMaxZoom()
        }?.let(targets::add)

        // zipcode: shown inside its zoom window and above its maximum zoom
        layers["zipcode"]?.takeIf { zoom in it.config.layer.minZoom..it.getMaxZoom() || zoom > it.getMaxZoom() }
            ?.let(targets::add)

        layers["neighborhood"]?.takeIf { zoom in it.config.layer.minZoom..it.getMaxZoom() || zoom > it.getMaxZoom() }
            ?.let(targets::add)

        return targets

    }

}
