/*
 * A Hilt module that binds UserProviderService to UserProviderServiceImpl in the singleton
 * component. Every injection of the interface therefore gets the @Singleton implementation.
 */
package com.belvelix.realtor.user_provider_service.di

import com.belvelix.realtor.user_provider_service.domain.UserProviderService
import com.belvelix.realtor.user_provider_service.domain.internal.UserProviderServiceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class UserServiceProviderModule {

    @Binds
    internal abstract fun bindUserProviderService(impl: UserProviderServiceImpl): UserProviderService

}
