package com.belvelix.realtor.rdc_marketing.di

import com.belvelix.realtor.rdc_marketing.domain.pushCapManager.PushCapManager
import com.belvelix.realtor.rdc_marketing.pushCapManager.internal.PushCapManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the rdc marketing interfaces that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface RdcMarketingBindingModule {

    @Binds
    fun bindPushCapManager(impl: PushCapManagerImpl): PushCapManager
}
