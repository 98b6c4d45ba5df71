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
 * Binds the experiment interfaces that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface ExperimentBindingModule {

    @Binds
    fun bindSendEmailStdExposureUseCase(impl: SendEmailStdExposureUseCaseImpl): SendEmailStdExposureUseCase

    @Binds
    fun bindSendLeadFormCTAExposureUseCase(impl: SendLeadFormCTAExposureUseCaseImpl): SendLeadFormCTAExposureUseCase
}
