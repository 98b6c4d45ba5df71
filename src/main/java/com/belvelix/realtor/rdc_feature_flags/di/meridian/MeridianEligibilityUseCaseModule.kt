/*
 * Binds four Meridian eligibility checks, a V1 and an experiment variant for both for-sale and
 * new-homes, to their implementations in the application-wide component. Declaring the module as
 * an interface works because every method is an abstract @Binds, leaving Dagger nothing to
 * instantiate. Each binding is @Reusable, so a caller may receive a cached instance or a new one
 * and must not rely on either.
 */
package com.belvelix.realtor.rdc_feature_flags.di.meridian

import com.belvelix.realtor.rdc_feature_flags.domain.internal.meridian.IsMeridianForSaleExperimentUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.internal.meridian.IsMeridianForSaleV1UseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.internal.meridian.IsMeridianNewHomesExperimentUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.internal.meridian.IsMeridianNewHomesV1UseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian.IsMeridianForSaleExperimentUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian.IsMeridianForSaleV1UseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian.IsMeridianNewHomesExperimentUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian.IsMeridianNewHomesV1UseCase
import dagger.Binds
import dagger.Module
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Dagger module for Meridian eligibility use cases.
 */
@Module
@InstallIn(SingletonComponent::class)
interface MeridianEligibilityUseCaseModule {
    /**
     * V1 and experiment checks are distinct keys, so a class injecting a V1 check never receives
     * an experiment implementation, even for the same listing type.
     */
    @Binds
    @Reusable
    fun bindIsMeridianForSaleV1UseCase(impl: IsMeridianForSaleV1UseCaseImpl): IsMeridianForSaleV1UseCase

    @Binds
    @Reusable
    fun bindIsMeridianNewHomesV1UseCase(impl: IsMeridianNewHomesV1UseCaseImpl): IsMeridianNewHomesV1UseCase

    /**
     * The experiment variants repeat the same pattern, one binding per listing type, each bound to
     * its own implementation.
     */
    @Binds
    @Reusable
    fun bindIsMeridianForSaleExperimentUseCase(impl: IsMeridianForSaleExperimentUseCaseImpl): IsMeridianForSaleExperimentUseCase

    @Binds
    @Reusable
    fun bindIsMeridianNewHomesExperimentUseCase(impl: IsMeridianNewHomesExperimentUseCaseImpl): IsMeridianNewHomesExperimentUseCase
}
