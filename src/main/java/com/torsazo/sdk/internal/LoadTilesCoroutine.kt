/*
 * Parses the query into configs. A parse error is reported and stops the load; otherwise the layer
 * is refreshed before the configs are applied.
 */
package com.torsazo.sdk.internal

internal suspend fun TorsaZoMapLayer.loadTiles(query: String) {
    val (configs, err) = ConfigParser.parseConfigs(query)
    if (err != null) {
        ErrorBus.reportError(err)
        return
    }
    if (configs == null) return

    refreshLayer()
    tileLayer.updateConfigs(configs, map)
}
