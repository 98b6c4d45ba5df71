/*
 * Wires the banner ad repository by hand through the generated Dagger module factories, with a
 * flag service that turns on only one key. It checks the flag map the repository reports and the
 * ad unit paths it builds for two banner positions. The expected paths end in the app's version
 * name, read from the same AppConfig the ad configurator was given.
 */
package com.obdato.functional.ads.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.config.AppConfig
import com.obdato.functional.ads.core.di.ConfiguratorModule_ProvideAdConfiguratorFactory
import com.obdato.functional.ads.core.di.DataSourceModule_ProvideFeatureFlagDataSourceFactory
import com.obdato.functional.ads.core.di.DataSourceModule_ProvideGoogleAdsDataSourceFactory
import com.obdato.functional.ads.core.di.RepositoryModule_ProvideBannerAdRepositoryFactory
import com.obdato.functional.ads.data.model.AdFetchResult
import com.obdato.functional.ads.data.model.AdMetaData
import com.obdato.functional.ads.data.model.AdsFeatureFlags
import com.obdato.functional.ads.domain.model.BannerAdInput
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ads repository carries the Amazon ads flag, and the third list banner onward gets the shared TILE3-n ad path. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsRepositoryImplTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The configurator and the expected paths both read versionName from this one config instance.
     */
    private val appConfig = AppConfig(context)

    /** The flag service: only Amazon ads are on. */
    private val flags = object : GetFeatureFlagEnabledUseCase {
        // True only for AND_AMAZON_ADS; defaultValue is ignored, so every other key reads false.
        override fun invoke(featureKey: FeatureKey, defaultValue: Boolean) = featureKey == FeatureKey.AND_AMAZON_ADS
    }

    /**
     * Unconfined starts the flag source's coroutine work on the calling thread, so no scheduler
     * has to be advanced before the flags are read.
     */
    private val repository = RepositoryModule_ProvideBannerAdRepositoryFactory.provideBannerAdRepository(
        DataSourceModule_ProvideFeatureFlagDataSourceFactory.provideFeatureFlagDataSource(flags, Dispatchers.Unconfined),
        DataSourceModule_ProvideGoogleAdsDataSourceFactory.provideGoogleAdsDataSource(
            ConfiguratorModule_ProvideAdConfiguratorFactory.provideAdConfigurator(context, appConfig),
        ),
    )

    @Test
    fun theRepositoryCarriesTheAmazonFlagAndBuildsTheBannersAdPath() {
        // Only the one key the service turns on appears, mapped to true.
        assertEquals(mapOf(AdsFeatureFlags.ADS_AMAZON to true), repository.getFeatureFlags())

        // Instance 3 with search type buy gives
        // /YOUR_AD_MANAGER_NETWORK_ID/TILE3-n/APP3/SRPLIST/buy/PH_a_ followed by the version;
        // totalResults appears in neither path.
        val third = repository.fetchBannerAd(BannerAdInput(adInstance = 3, searchType = "buy", totalResults = 40))
        // Instance 2 keeps its own number in the path, TILE2, and rent fills the same search-type
        // segment.
        val second = repository.fetchBannerAd(BannerAdInput(adInstance = 2, searchType = "rent", totalResults = 40))

        val version = appConfig.versionName
        assertEquals(AdFetchResult.Success<AdMetaData>(AdMetaData("/YOUR_AD_MANAGER_NETWORK_ID/TILE3-n/APP3/SRPLIST/buy/PH_a_$version")), third)
        assertEquals(AdFetchResult.Success<AdMetaData>(AdMetaData("/YOUR_AD_MANAGER_NETWORK_ID/TILE2/APP3/SRPLIST/rent/PH_a_$version")), second)
    }
}
