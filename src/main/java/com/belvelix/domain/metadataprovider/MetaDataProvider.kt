package com.belvelix.domain.metadataprovider

import com.belvelix.domain.metadataprovider.model.EventMetadata

interface MetaDataProvider {
    /**
     * @param isOptedOut - Whether the user opted out of data tracking
     */
    fun setOptedOut(isOptedOut: Boolean)

    fun getEventMetadata(): EventMetadata

    /**
     * Replaces product, user id and opt-out flag together in one call.
     */
    fun setProductUser(product: String, userId: String, isUserDataTrackingOptedOut :Boolean)
}
