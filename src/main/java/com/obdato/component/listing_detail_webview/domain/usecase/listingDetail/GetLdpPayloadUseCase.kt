/*
 * Declares a call that maps a property index to a flow of its detail payload, which is null when
 * none is available.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.listingDetail

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.component.realanswers.domain.model.LdpPayload
import kotlinx.coroutines.flow.Flow

interface GetLdpPayloadUseCase {
    operator fun invoke(propertyIndex: PropertyIndex): Flow<LdpPayload?>
}
