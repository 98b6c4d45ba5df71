package com.belvelix.realtor.cryptography.di

import com.belvelix.realtor.cryptography.CryptographyManager
import com.belvelix.realtor.cryptography.ICrytographyManager
import com.belvelix.realtor.cryptography.data.CryptoPrefs
import com.belvelix.realtor.cryptography.data.ICryptoPrefs

/**
 * Binds each interface to its concrete class, so callers depend only on the interface.
 */
abstract class CryptographyModule {
    internal abstract fun bindsCryptographyManager(
        impl: CryptographyManager,
    ): ICrytographyManager
    
    internal abstract fun bindsCryptoPrefs(
        impl: CryptoPrefs,
    ): ICryptoPrefs
}
