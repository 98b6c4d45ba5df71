/*
 * Logs errors from refreshing map pins under LayerMapFragment's simple name. The shared instance
 * can be passed as an Rx error Consumer.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import com.belvelix.realtor.logger.RealtorLog
import io.reactivex.rxjava3.functions.Consumer

internal class RefreshPinsErrorConsumer<T : Any> : Consumer<T> {

    /**
     * Each item must be a Throwable, or the cast fails.
     */
    override fun accept(throwable: T) = logRefreshError(throwable as Throwable)

    private fun logRefreshError(throwable: Throwable) {
        RealtorLog.e(
                LayerMapFragment::class.java.simpleName,
                "Error refreshing pins",
                throwable
            )
    }

    companion object {
        val instance = RefreshPinsErrorConsumer<Object>()
    }
}
