/*
 * Maps each token-management interface to its implementation for Hilt in the singleton component.
 * Every binding is scoped with Singleton, so all injection sites share one instance of each
 * implementation; for TokenPrefs this means the encrypted-or-plain file choice happens once per
 * component. The bindings are internal, and each implementation needs an injectable constructor
 * for Dagger to build it.
 */
package com.belvelix.realtor.tokenmanagement.di

import com.belvelix.realtor.tokenmanagement.data.tokenPrefs.ITokenPrefs
import com.belvelix.realtor.tokenmanagement.data.tokenPrefs.TokenPrefs
import com.belvelix.realtor.tokenmanagement.data.tokenRepo.TokenRepo
import com.belvelix.realtor.tokenmanagement.domain.TokenAuthenticator
import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge
import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridgeImpl
import com.belvelix.realtor.tokenmanagement.domain.tokenManager.ITokenManager
import com.belvelix.realtor.tokenmanagement.domain.tokenManager.LegacyTokenProviderImpl
import com.belvelix.realtor.tokenmanagement.domain.tokenManager.TokenManager
import com.belvelix.realtor.tokenmanagement.domain.tokenRepo.ITokenRepo
import com.belvelix.realtor.tokenmanagement.domain.usecase.GetValidAccessTokenUseCase
import com.belvelix.realtor.tokenmanagement.domain.usecase.GetValidAccessTokenUseCaseImpl
import com.belvelix.realtor_core.network.ITokenAuthenticator
import com.obdato.functional.authentication.core.LegacyTokenProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module for providing token management-related dependencies.
 *
 * This module provides dependencies for token storage, token management, and authentication.
 *
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class TokenManagementModule {
    // Bind the ITokenPrefs to TokenPrefs implementation
    @Binds
    @Singleton
    internal abstract fun bindsTokenPrefs(
        impl: TokenPrefs
    ): ITokenPrefs

    // Bind the ITokenRepo to TokenRepo implementation
    @Binds
    @Singleton
    internal abstract fun bindsTokenRepo(
        impl: TokenRepo
    ): ITokenRepo

    /**
     * Requests for ITokenManager receive the one shared TokenManager instance.
     */
    @Binds
    @Singleton
    internal abstract fun bindsTokenManager(
        impl: TokenManager
    ): ITokenManager


    /**
     * Exposes TempAuthRewriteTokenManagerBridgeImpl under its bridge interface, shared across the
     * singleton component.
     */
    @Binds
    @Singleton
    internal abstract fun bindTempAuthRewriteTokenManagerBridge(
        implementation: TempAuthRewriteTokenManagerBridgeImpl
    ): TempAuthRewriteTokenManagerBridge

    /**
     * Binds the core network ITokenAuthenticator interface to TokenAuthenticator, so code that
     * depends only on that interface receives this module's implementation.
     */
    @Binds
    @Singleton
    internal abstract fun bindsTokenAuthenticator(
        impl: TokenAuthenticator
    ): ITokenAuthenticator

    /**
     * Supplies the authentication library's LegacyTokenProvider with LegacyTokenProviderImpl from
     * this module.
     */
    @Binds
    @Singleton
    internal abstract fun bindLegacyTokenProvider(
        implementation: LegacyTokenProviderImpl
    ): LegacyTokenProvider

    /**
     * Requests for GetValidAccessTokenUseCase resolve to one shared
     * GetValidAccessTokenUseCaseImpl.
     */
    @Binds
    @Singleton
    internal abstract fun bindsGetValidAccessTokenUseCase(
        impl: GetValidAccessTokenUseCaseImpl
    ): GetValidAccessTokenUseCase
}
