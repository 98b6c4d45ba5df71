package com.obdato.functional.ads.core.di

import com.obdato.functional.ads.data.repository.AdsRepository
import com.obdato.functional.ads.domain.SrpAdsManager
import com.obdato.functional.ads.domain.SrpAdsManagerImpl
import com.obdato.functional.ads.domain.helpers.AdViewHelpers
import com.obdato.functional.ads.domain.mapper.AdFetchResultMapper
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics

/**
 * Dependency injection module for managers.
 */
object ManagerModule {

    /**
     * Build the repository, mapper, view helpers and analytics before calling this. Every call
     * returns a separate manager.
     */
    fun createSrpAdsManager(
        adsRepository: AdsRepository,
        adFetchResultMapper: AdFetchResultMapper,
        adViewHelpers: AdViewHelpers,
        searchAnalytics: SearchAnalytics
    ): SrpAdsManager {
        return SrpAdsManagerImpl(
            adsRepository = adsRepository,
            adFetchResultMapper = adFetchResultMapper,
            adViewHelpers = adViewHelpers,
            searchAnalytics = searchAnalytics
        )
    }
}
