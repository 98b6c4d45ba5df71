/*
 * Hilt module installed in the singleton component that tells Dagger how to supply the home data
 * mapper interface, by building HomeDataMapper from injected dependencies.
 */
package com.belvelix.ldplib.domain.di

import android.content.Context
import com.belvelix.ldplib.mapper.IZillowFeesTermsCardModelMapper
import com.belvelix.ldplib.utils.HomeDataMapper
import com.belvelix.ldplib.utils.IHomeDataMapper
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFlyAroundFeatureFlagUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GatedAvmExperimentUseCase
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.UserStore
import dagger.Lazy
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@dagger.Module
@InstallIn(SingletonComponent::class)
class LdpModule {

    /**
     * The method has no scope annotation, so Dagger runs it each time IHomeDataMapper is injected,
     * and each consumer gets a new mapper. The smarter lead user history comes in as a dagger
     * Lazy, so its instance is not obtained until get is called on it. The arguments are passed by
     * position in a different order from this parameter list, so that order must match
     * HomeDataMapper's constructor.
     */
    @Provides
    fun createHomeDataMapper(
        @ApplicationContext context: Context,
        userStore: UserStore,
        settings: ISettings,
        smarterLeadUserHistory: Lazy<ISmarterLeadUserHistory>,
        experimentationManager: ExperimentationManager,
        getFlyAroundFeatureFlagUseCase: GetFlyAroundFeatureFlagUseCase,
        zillowFeesTermsCardModelMapper: IZillowFeesTermsCardModelMapper,
        gatedAvmExperimentUseCase: GatedAvmExperimentUseCase
    ): IHomeDataMapper =
        HomeDataMapper(
            context,
            userStore,
            settings,
            experimentationManager,
            getFlyAroundFeatureFlagUseCase,
            smarterLeadUserHistory,
            zillowFeesTermsCardModelMapper,
            gatedAvmExperimentUseCase
        )
}
