/*
 * Implements GenericAdsRepository by converting the input to its DTO and returning the URL string
 * that GenericAdsConfigurator builds, without caching.
 */
package com.obdato.functional.ads.data.repository

import com.obdato.functional.ads.data.configurator.GenericAdsConfigurator
import com.obdato.functional.ads.domain.mapper.toDto
import com.obdato.functional.ads.domain.model.GenericAdInput

class GenericAdsRepositoryImpl(
    private val genericAdsConfigurator: GenericAdsConfigurator
) : GenericAdsRepository {
    override fun fetchGenericAd(bannerAdInput: GenericAdInput): String =
        genericAdsConfigurator.buildAdUrl(bannerAdInput.toDto())
}
