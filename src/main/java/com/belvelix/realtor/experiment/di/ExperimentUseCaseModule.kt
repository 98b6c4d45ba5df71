package com.belvelix.realtor.experiment.di

import com.belvelix.realtor.experiment.domain.SendEmailStdExposureUseCase
import com.belvelix.realtor.experiment.domain.SendEmailStdExposureUseCaseImpl
import com.belvelix.realtor.experiment.domain.SendLeadFormCTAExposureUseCase
import com.belvelix.realtor.experiment.domain.SendLeadFormCTAExposureUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Installed in ViewModelComponent, so these use cases can be injected into ViewModels and their
 * dependencies, not into singletons.
 */
@Module
@InstallIn(ViewModelComponent::class)
abstract class ExperimentUseCaseModule {

    @Binds
    abstract fun bindSendEmailStdExposureUseCase(impl: SendEmailStdExposureUseCaseImpl): SendEmailStdExposureUseCase

    @Binds
    abstract fun bindSendLeadFormCTAExposureUseCase(impl: SendLeadFormCTAExposureUseCaseImpl): SendLeadFormCTAExposureUseCase
}
