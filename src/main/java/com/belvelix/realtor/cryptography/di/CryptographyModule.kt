/*
 * Hilt module installed in the singleton component that binds each cryptography interface to its
 * concrete class. Injecting ICrytographyManager yields CryptographyManager, and injecting
 * ICryptoPrefs yields CryptoPrefs, so consumers depend only on the interfaces.
 */
package com.belvelix.realtor.cryptography.di

import com.belvelix.realtor.cryptography.CryptographyManager
import com.belvelix.realtor.cryptography.ICrytographyManager
import com.belvelix.realtor.cryptography.data.CryptoPrefs
import com.belvelix.realtor.cryptography.data.ICryptoPrefs
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class CryptographyModule {
    @Binds
    internal abstract fun bindsCryptographyManager(
        impl: CryptographyManager,
    ): ICrytographyManager
    
    @Binds
    internal abstract fun bindsCryptoPrefs(
        impl: CryptoPrefs,
    ): ICryptoPrefs
}
