/*
 * Hilt module that binds ContactedListingsRepository to ContactedListingsRepositoryImpl in the
 * singleton component, so injecting the interface provides the implementation.
 */
package com.belvelix.realtor.account.data.internal.di

import com.belvelix.realtor.account.data.ContactedListingsRepository
import com.belvelix.realtor.account.data.internal.ContactedListingsRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface ContactedListingsRepositoryModule {

    @Binds
    fun bindsContactedListingsRepository(
        impl: ContactedListingsRepositoryImpl
    ): ContactedListingsRepository

}
