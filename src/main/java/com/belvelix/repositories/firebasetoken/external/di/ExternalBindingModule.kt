/*
 * A Hilt module in the singleton component that hands out FirebaseTokenRepositoryImpl wherever
 * FirebaseTokenRepository is injected.
 */
package com.belvelix.repositories.firebasetoken.external.di

import com.belvelix.repositories.firebasetoken.external.FirebaseTokenRepository
import com.belvelix.repositories.firebasetoken.internal.FirebaseTokenRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the external interfaces that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface ExternalBindingModule {

    /**
     * With no scope annotation here, sharing one instance depends on any scope on the
     * implementation.
     */
    @Binds
    fun bindFirebaseTokenRepository(impl: FirebaseTokenRepositoryImpl): FirebaseTokenRepository
}
