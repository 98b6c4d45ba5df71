/*
 * Stores the listing's vertical tracking value in the shared bridge metadata holder so that other
 * holder readers see it for the given property.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.observability

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.component.listing_detail_webview.domain.bridge.BridgeMetadataHolder
import javax.inject.Inject

class SetBridgeMetadataUseCase @Inject constructor(
    private val bridgeMetadataHolder: BridgeMetadataHolder,
    private val getListingVerticalUseCase: GetListingVerticalUseCase,
) {

    fun setBridgeMetadata(propertyIndex: PropertyIndex) {
        // This overwrites whatever metadata the holder held, so the last property set wins.
        bridgeMetadataHolder.metadata = getListingVerticalUseCase.getListingVertical(propertyIndex)
    }
}
