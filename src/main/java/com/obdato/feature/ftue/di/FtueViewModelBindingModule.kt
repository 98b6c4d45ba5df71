/*
 * Maps each ftue interface that view-model-level code asks for onto its implementation, so Dagger
 * builds that implementation through its own injectable constructor whenever the interface is
 * requested. Installed in ViewModelComponent, these bindings reach view models and whatever they
 * inject, but not singletons or activities. The repositories, the default config provider and the
 * data source sit in the same component as the use cases, so a use case bound here can inject them
 * in turn. No method carries a scope, so each injection point gets its own instance unless an
 * implementation declares a scope itself.
 */
package com.obdato.feature.ftue.di

import com.obdato.feature.ftue.data.internal.FtueDefaultConfigDataSourceImpl
import com.obdato.feature.ftue.data.internal.FtueDefaultConfigProviderImpl
import com.obdato.feature.ftue.data.local.FtueDefaultConfigDataSource
import com.obdato.feature.ftue.data.provider.FtueDefaultConfigProvider
import com.obdato.feature.ftue.data.repository.ClaimedHomeRepository
import com.obdato.feature.ftue.data.repository.FirstTimeUserRepository
import com.obdato.feature.ftue.data.repository.internal.ClaimedHomeRepositoryImpl
import com.obdato.feature.ftue.data.repository.internal.FirstTimeUserRepositoryImpl
import com.obdato.feature.ftue.domain.usecase.ClaimedHomeUseCase
import com.obdato.feature.ftue.domain.usecase.FtueHomePropertyExperimentUseCase
import com.obdato.feature.ftue.domain.usecase.GetFtueAutoProgressFeatureFlagUseCaseImpl
import com.obdato.feature.ftue.domain.usecase.GetFtueConfigUseCase
import com.obdato.feature.ftue.domain.usecase.GetNotificationPrimerExperimentUseCase
import com.obdato.feature.ftue.domain.usecase.TrackEmailLoginNudgeExposureUseCase
import com.obdato.feature.ftue.domain.usecase.internal.ClaimedHomeUseCaseImpl
import com.obdato.feature.ftue.domain.usecase.internal.FtueHomePropertyExperimentUseCaseImpl
import com.obdato.feature.ftue.domain.usecase.internal.GetFtueAutoProgressFeatureFlagUseCase
import com.obdato.feature.ftue.domain.usecase.internal.GetFtueConfigUseCaseImpl
import com.obdato.feature.ftue.domain.usecase.internal.GetNotificationPrimerExperimentUseCaseImpl
import com.obdato.feature.ftue.domain.usecase.internal.TrackEmailLoginNudgeExposureUseCaseImpl
import com.obdato.feature.ftue.domain.util.QuestionnaireAnalyticsHandler
import com.obdato.feature.ftue.domain.util.QuestionnaireAnalyticsHandlerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the ftue interfaces that its view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface FtueViewModelBindingModule {

    /**
     * Each interface may be bound only once across this component and its ancestors; binding
     * ClaimedHomeUseCase again here or in a SingletonComponent module fails the build as a
     * duplicate binding.
     */
    @Binds
    fun bindClaimedHomeUseCase(impl: ClaimedHomeUseCaseImpl): ClaimedHomeUseCase

    @Binds
    fun bindFirstTimeUserRepository(impl: FirstTimeUserRepositoryImpl): FirstTimeUserRepository

    @Binds
    fun bindFtueHomePropertyExperimentUseCase(impl: FtueHomePropertyExperimentUseCaseImpl): FtueHomePropertyExperimentUseCase

    @Binds
    fun bindGetFtueConfigUseCase(impl: GetFtueConfigUseCaseImpl): GetFtueConfigUseCase

    @Binds
    fun bindGetNotificationPrimerExperimentUseCase(impl: GetNotificationPrimerExperimentUseCaseImpl): GetNotificationPrimerExperimentUseCase

    @Binds
    fun bindClaimedHomeRepository(impl: ClaimedHomeRepositoryImpl): ClaimedHomeRepository

    @Binds
    fun bindFtueDefaultConfigProvider(impl: FtueDefaultConfigProviderImpl): FtueDefaultConfigProvider

    @Binds
    fun bindFtueDefaultConfigDataSource(impl: FtueDefaultConfigDataSourceImpl): FtueDefaultConfigDataSource

    @Binds
    fun bindGetFtueAutoProgressFeatureFlagUseCase(impl: GetFtueAutoProgressFeatureFlagUseCaseImpl): GetFtueAutoProgressFeatureFlagUseCase

    /**
     * QuestionnaireAnalyticsHandler sits under domain.util, not with the use cases, yet it has the
     * same unscoped view-model lifetime, so each view model that injects it gets a separate
     * handler.
     */
    @Binds
    fun bindQuestionnaireAnalyticsHandler(impl: QuestionnaireAnalyticsHandlerImpl): QuestionnaireAnalyticsHandler

    @Binds
    fun bindTrackEmailLoginNudgeExposureUseCase(impl: TrackEmailLoginNudgeExposureUseCaseImpl): TrackEmailLoginNudgeExposureUseCase
}
