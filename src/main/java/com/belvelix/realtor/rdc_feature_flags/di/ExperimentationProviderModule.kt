package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.realtor.rdc_feature_flags.data.ExperimentAttributesProvider
import com.belvelix.realtor.rdc_feature_flags.data.ExperimentationOverrideSharedPrefs
import com.belvelix.realtor.rdc_feature_flags.data.FeatureFlagProvider
import com.belvelix.realtor.rdc_feature_flags.data.internal.ExperimentationOverrideSharedPrefsImpl
import com.belvelix.realtor.rdc_feature_flags.data.internal.network.AmplitudeApiServiceImpl
import com.belvelix.realtor.rdc_feature_flags.data.internal.provider.AmplitudeExperimentProvider
import com.belvelix.realtor.rdc_feature_flags.data.internal.provider.ExperimentAttributesProviderImpl
import com.belvelix.realtor.rdc_feature_flags.data.internal.repository.ExperimentationRepositoryImpl
import com.belvelix.realtor.rdc_feature_flags.data.network.AmplitudeApiService
import com.belvelix.realtor.rdc_feature_flags.domain.OverrideDeeplinkParser
import com.belvelix.realtor.rdc_feature_flags.domain.internal.OverrideDeeplinkParserImpl
import com.belvelix.realtor.rdc_feature_flags.domain.repository.ExperimentationRepository
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.brazeRewriteFeatureFlags.IsBrazeRewriteFeatureEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.brazeRewriteFeatureFlags.internal.IsBrazeRewriteFeatureEnabledUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Dagger Hilt module that provides the experimentation data provider implementation.
 *
 * This module is installed in the SingletonComponent to ensure that the provider
 * is available throughout the application's lifecycle. It binds the abstract
 * [FeatureFlagProvider] interface to its concrete implementation [AmplitudeExperimentProvider].
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class ExperimentationProviderModule {

    /**
     * Binds the Amplitude-specific feature flag provider.
     * Used by the experimentation manager to get Amplitude-based feature flags.
     */
    @AmplitudeFlagProvider
    @Binds
    @Singleton
    abstract fun bindAmplitudeProvider(
        amplitudeProvider: AmplitudeExperimentProvider
    ): FeatureFlagProvider

    /**
     * Binds the implementation of [AmplitudeApiService] to [AmplitudeApiServiceImpl].
     * This allows for dependency injection of the Amplitude API service.
     */
    @Binds
    @Singleton
    abstract fun bindAmplitudeApiService(
        amplitudeApiServiceImpl: AmplitudeApiServiceImpl
    ): AmplitudeApiService

    /**
     * Binds the implementation of [OverrideDeeplinkParser] to [OverrideDeeplinkParserImpl].
     * This parser handles deeplink parsing for RDC feature flag overrides.
     */
    @Singleton
    @Binds
    abstract fun bindOverrideDeeplinkParser(
        overrideDeeplinkParserImpl: OverrideDeeplinkParserImpl
    ): OverrideDeeplinkParser

    /**
     * Binds the implementation of [ExperimentationOverrideSharedPrefs] for managing
     * shared preferences related to experimentation overrides.
     */
    @Binds
    @Singleton
    abstract fun bindExperimentationOverrideSharedPrefs(
        experimentationOverrideSharedPrefs: ExperimentationOverrideSharedPrefsImpl
    ): ExperimentationOverrideSharedPrefs

    /**
     * Binds the implementation of [ExperimentationRepository][com.belvelix.realtor.rdc_feature_flags.domain.repository.ExperimentationRepository] which designed to manage
     * and provide data related to rdc experimentation, such as feature flags.
     */
    @Singleton
    @Binds
    abstract fun bindExperimentationRepository(
        experimentationRepositoryImpl: ExperimentationRepositoryImpl
    ): ExperimentationRepository

    /**
     * Binds the implementation of [ExperimentAttributesProvider].
     * This is responsible for providing the necessary business attributes
     * required for creating experiment configurations.
     */
    @Binds
    @Singleton
    abstract fun bindExperimentationAttributesProvider(
        experimentAttributesProviderImpl: ExperimentAttributesProviderImpl
    ): ExperimentAttributesProvider

    /**
     * Binds the interface for checking if the Braze Rewrite feature is enabled
     * to its concrete implementation.
     *
     * @param impl The implementation of the use case to be bound.
     * @return The Braze Rewrite are enabled use case.
     */
    @Binds
    public abstract fun bindIsBrazeRewriteEnabledUseCase(
        impl: IsBrazeRewriteFeatureEnabledUseCaseImpl
    ): IsBrazeRewriteFeatureEnabledUseCase
}
