package com.belvelix.realtor.launch.di

import com.belvelix.connections.domain.usecase.SendAAConnectionsExposureUseCase
import com.belvelix.realtor.experiment.domain.SendEmailStdExposureUseCase
import com.belvelix.realtor.experiment.domain.SendLeadFormCTAExposureUseCase
import com.belvelix.realtor.launch.OnAppLaunchListener
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object AppLaunchListenersModule {

    /**
     * Provides the [OnAppLaunchListener] for CTA copy alignment.
     * Invokes [SendLeadFormCTAExposureUseCase] on each app launch.
     */
    @IntoSet
    @Provides
    @Singleton
    fun provideCtaCopyAlignmentExposureListener(
        sendLeadFormCTAExposureUseCase: SendLeadFormCTAExposureUseCase
    ): OnAppLaunchListener = OnAppLaunchListener {
        // Runs once per process, on the first activity creation, not on every activity.
        sendLeadFormCTAExposureUseCase()
    }

    /**
     * Provides the [OnAppLaunchListener] for email lead stand exposure.
     * Invokes [SendEmailStdExposureUseCase] on each app launch.
     */
    @IntoSet
    @Provides
    @Singleton
    fun provideEmailLeadStandExposureListener(
        sendEmailStdExposureUseCase: SendEmailStdExposureUseCase
    ): OnAppLaunchListener = OnAppLaunchListener {
        // Like the others, a thrown Exception is logged by the dispatcher and does not block other
        // listeners.
        sendEmailStdExposureUseCase()
    }

    /**
     * Provides the [OnAppLaunchListener] for AA connections exposure.
     * Invokes [SendAAConnectionsExposureUseCase] on each app launch.
     */
    @IntoSet
    @Provides
    @Singleton
    fun providerAAConnectionsExposureListener(
        sendAAConnectionsExposureUseCase: SendAAConnectionsExposureUseCase
    ): OnAppLaunchListener = OnAppLaunchListener {
        sendAAConnectionsExposureUseCase()
    }
}
