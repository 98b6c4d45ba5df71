/*
 * Declares a call that returns a flow of Booleans reporting whether the given property's listing
 * detail could be cached.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.listingDetail

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import kotlinx.coroutines.flow.Flow

interface CachePropertyInDetailRepositoryUseCase {

    operator fun invoke(propertyIndex: PropertyIndex): Flow<Boolean>
}
