/*
 * A single callback through which every RealChoiceSellingTrackingEvent, a connect click or a sent
 * lead form, reaches its handler.
 */
package com.belvelix.leadform.realchoiceselling.utils

import com.belvelix.leadform.realchoiceselling.presentation.models.RealChoiceSellingTrackingEvent

interface RealChoiceSellingTrackingListener {
    fun onEvent(realChoiceSellingTrackingEvent: RealChoiceSellingTrackingEvent)
}
