/*
 * Clears one key by updating its marker on the default dispatcher, removing its polylines from the
 * map and dropping its selection entry.
 */
package com.torsazo.sdk.internal

import com.google.android.gms.maps.model.Polyline
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class PolylineRemover(
    private val owner: TorsaZoMapLayer,
    private val key: String
) {
    suspend fun run(): TilePolylines? {
        withContext(Dispatchers.Default) { owner.labelManager.updateMarker(key) }
        val selection = this.owner.featureSelections.get(this.key)
        if (selection != null) {
            selection.lines.forEach { line: Polyline -> line.remove() }
            selection.lines.clear()
        }
        // Returns the removed entry, or null when the key had no selection.
        return this.owner.featureSelections.remove(this.key)
    }
}
