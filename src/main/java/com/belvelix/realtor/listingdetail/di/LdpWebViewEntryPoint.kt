/*
 * Lets code that cannot use constructor injection fetch GetLdpWebViewUseCase from the singleton
 * component through EntryPoints.
 */
package com.belvelix.realtor.listingdetail.di

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetLdpWebViewUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Allows access to [GetLdpWebViewUseCase] provided by Dependency Injection.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface LdpWebViewEntryPoint {
    val ldpWebViewUseCase: GetLdpWebViewUseCase
}
