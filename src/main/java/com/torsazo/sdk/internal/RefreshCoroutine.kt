/*
 * Refreshes every marker through the owner's label manager when run.
 */
package com.torsazo.sdk.internal

private class RefreshCoroutine(private val owner: TorsaZoMapLayer) {
    suspend fun run() {
        this.owner.labelManager.refreshAllMarkers()
    }
}
