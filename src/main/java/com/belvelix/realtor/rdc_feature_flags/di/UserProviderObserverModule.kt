/*
 * Creates the one UserProviderObserver for the application-wide component from the user provider
 * service and the experimentation manager.
 */
package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.internal.UserProviderObserver
import com.belvelix.realtor.user_provider_service.domain.UserProviderService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Suppress("FunctionName")
@Module
@InstallIn(SingletonComponent::class)
object UserProviderObserverModule {
    @Provides
    @Singleton
    fun provideUserProviderObserver(
        userProviderService: UserProviderService,
        experimentationManager: ExperimentationManager
    ): UserProviderObserver {
        // The observer is constructed directly here, so both of its dependencies come from this
        // method's parameters rather than from an injected constructor.
        return UserProviderObserver(userProviderService, experimentationManager)
    }
}
