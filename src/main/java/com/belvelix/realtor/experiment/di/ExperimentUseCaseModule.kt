package com.belvelix.realtor.experiment.di

import com.belvelix.realtor.experiment.domain.SendEmailStdExposureUseCase
import com.belvelix.realtor.experiment.domain.SendEmailStdExposureUseCaseImpl
import com.belvelix.realtor.experiment.domain.SendLeadFormCTAExposureUseCase
import com.belvelix.realtor.experiment.domain.SendLeadFormCTAExposureUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so these use cases can be injected into the app-launch
 * listeners as well as into ViewModels.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ExperimentUseCaseModule {

    @Binds
    abstract fun bindSendEmailStdExposureUseCase(impl: SendEmailStdExposureUseCaseImpl): SendEmailStdExposureUseCase

    @Binds
    abstract fun bindSendLeadFormCTAExposureUseCase(impl: SendLeadFormCTAExposureUseCaseImpl): SendLeadFormCTAExposureUseCase
}
