/*
 * Contract for deriving a property index from a URL, returning null when none is found.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.launchLdp

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

interface ExtractPropertyIndexFromUrlUseCase {
    operator fun invoke(url: String): PropertyIndex?
}
