package com.obdato.functional.cps.di

import com.obdato.functional.cps.data.repository.MobileConsumerPrefRepository
import com.obdato.functional.cps.data.repository.internal.MobileConsumerPrefRepositoryImpl
import com.obdato.functional.cps.domain.usecase.GetConsumerPreferenceUseCaseImpl
import com.obdato.functional.cps.domain.usecase.GetConsumerPreferencesUseCase
import com.obdato.functional.cps.domain.usecase.SaveConsumerPreferenceUseCaseImpl
import com.obdato.functional.cps.domain.usecase.SaveConsumerPreferencesUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the consumer preferences interfaces that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface CpsBindingModule {

    @Binds
    fun bindMobileConsumerPrefRepository(impl: MobileConsumerPrefRepositoryImpl): MobileConsumerPrefRepository

    @Binds
    fun bindSaveConsumerPreferencesUseCase(impl: SaveConsumerPreferenceUseCaseImpl): SaveConsumerPreferencesUseCase

    @Binds
    fun bindGetConsumerPreferencesUseCase(impl: GetConsumerPreferenceUseCaseImpl): GetConsumerPreferencesUseCase
}
