/*
 * Declares a provider that is set up with a context and an optional advertising id. It returns a
 * track context and accepts later ad-id and ad-tracking updates.
 */
package com.belvelix.domain.contextobjectprovider

import android.content.Context
import com.belvelix.domain.contextobjectprovider.model.TrackContext

interface ContextObjectProvider {

    fun initialize(context: Context, advertisingId: String?)

    fun getTrackContext(): TrackContext

    fun setAdvertisingId(advertisingId: String)

    fun setAdTrackingEnabled(isAdTrackingEnabled: Boolean)
}
