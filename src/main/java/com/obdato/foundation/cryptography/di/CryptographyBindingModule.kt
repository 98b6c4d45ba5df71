package com.obdato.foundation.cryptography.di

import com.obdato.foundation.cryptography.data.EncryptedStorageFactory
import com.obdato.foundation.cryptography.data.EncryptedStorageFactoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the cryptography interfaces that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface CryptographyBindingModule {

    @Binds
    fun bindEncryptedStorageFactory(impl: EncryptedStorageFactoryImpl): EncryptedStorageFactory
}
