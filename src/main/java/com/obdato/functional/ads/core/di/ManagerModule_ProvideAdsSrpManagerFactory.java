/*
 * Supplies the Singleton-scoped SrpAdsManager, where the search-results ads chain meets. The
 * AdsRepository, a mapper for fetch results, the AdViewHelpers and SearchAnalytics are all handed
 * to ManagerModule. Because the manager is Singleton-scoped, these four inputs are resolved once
 * per component.
 */
package com.obdato.functional.ads.core.di;

import com.obdato.functional.ads.data.repository.AdsRepository;
import com.obdato.functional.ads.domain.SrpAdsManager;
import com.obdato.functional.ads.domain.helpers.AdViewHelpers;
import com.obdato.functional.ads.domain.mapper.AdFetchResultMapper;
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public abstract class ManagerModule_ProvideAdsSrpManagerFactory implements Factory<SrpAdsManager> {
  public static SrpAdsManager provideAdsSrpManager(AdsRepository adsRepository,
      AdFetchResultMapper adFetchResultMapper, AdViewHelpers adViewHelpers,
      SearchAnalytics searchAnalytics) {
    // A null manager from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.createSrpAdsManager(adsRepository, adFetchResultMapper, adViewHelpers, searchAnalytics));
  }
}
