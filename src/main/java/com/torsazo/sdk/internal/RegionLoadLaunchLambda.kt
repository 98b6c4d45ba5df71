/*
 * Passes a PageLoadLaunchLambda for one tile to the holder's tileRequestManager.loadOnce, keyed by
 * the given string.
 */
package com.torsazo.sdk.internal

import kotlinx.coroutines.CoroutineScope

internal class RegionLoadLaunchLambda(
    private val source: TileLayer,
    private val target: ShapeKey,
    private val holder: ViewportDataProcessor,
    private val key: String
) {

    /**
     * Being a CoroutineScope extension, it can only be called with a scope receiver, such as the
     * launch block in ViewportLabelLoadLambda.
     */
    suspend fun CoroutineScope.invoke() {
        holder.tileRequestManager.loadOnce(
            key,
            PageLoadLaunchLambda(source, target, holder, key)
        )
    }
}
