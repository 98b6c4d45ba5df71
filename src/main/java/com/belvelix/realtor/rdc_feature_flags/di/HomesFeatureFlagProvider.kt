/*
 * Hilt module that binds five home-related feature flag and experiment use cases to their
 * implementations in the singleton component. These are the RPS check, the lead form CTA data, the
 * LDP red button config, the email experiment data and the ad fill rate flag. Each binding is
 * independent of the others and unscoped, so callers receive whatever lifetime the implementation
 * class declares.
 */
package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.realtor.rdc_feature_flags.domain.internal.GetAdIssueFillRateFeatureFlagUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.internal.GetEmailStdExpDataUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.internal.GetLDPRedButtonConfigUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.internal.GetLeadFormCTAExpDataUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.internal.ldp.IsRpsEnabledUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetAdIssueFillRateFeatureFlagUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetEmailStdExpDataUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetLDPRedButtonConfigUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetLeadFormCTAExpDataUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.ldp.IsRpsEnabledUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class HomesFeatureFlagProvider {

    /**
     * IsRpsEnabledUseCaseImpl comes from the ldp subpackage, while the other four implementations
     * come from the domain internal package.
     */
    @Binds
    abstract fun bindIsRpsEnabledUseCase(
        impl: IsRpsEnabledUseCaseImpl
    ): IsRpsEnabledUseCase

    @Binds
    abstract fun bindGetLeadFormCTAExpDataUseCase(
        impl: GetLeadFormCTAExpDataUseCaseImpl
    ): GetLeadFormCTAExpDataUseCase

    @Binds
    abstract fun bindGetLDPRedButtonConfigUseCase(
        impl: GetLDPRedButtonConfigUseCaseImpl
    ): GetLDPRedButtonConfigUseCase

    /**
     * If any of these implementations cannot be constructed by Hilt, the whole singleton graph
     * fails to compile.
     */
    @Binds
    abstract fun bindGetEmailStdExpDataUseCase(
        impl: GetEmailStdExpDataUseCaseImpl
    ): GetEmailStdExpDataUseCase

    @Binds
    abstract fun bindAdIssueFillRateFeatureFlagUseCase(
        impl: GetAdIssueFillRateFeatureFlagUseCaseImpl
    ): GetAdIssueFillRateFeatureFlagUseCase
}
