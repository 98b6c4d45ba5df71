package com.belvelix.googleads

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt binding of the listing pages' ad builder, so the gallery and listing screens that inject
 * [IGoogleAds] get [GoogleAds].
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class GoogleAdsModule {

    @Binds
    abstract fun bindGoogleAds(impl: GoogleAds): IGoogleAds
}
