package com.obdato.feature.search.di

import com.belvelix.realtor_core.domain.service.SrpViewModeProvider
import com.obdato.feature.search.domain.provider.SrpViewModeProviderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal interface SrpViewModeProviderModule {

    /**
     * One provider for the whole app, so the list/map mode chosen on one screen holds on the next.
     */
    @Binds
    @Singleton
    fun bindSrpViewModeProvider(impl: SrpViewModeProviderImpl): SrpViewModeProvider
}
