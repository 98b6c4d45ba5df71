/*
 * Lets code that cannot receive constructor injection obtain the TFN lead form content provider
 * and the TFN experiment use case from the singleton component.
 */
package com.belvelix.leadform.di

import com.belvelix.leadform.presentation.ui.provider.TfnLeadFormContentProvider
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetTFNExperimentEnabledUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface TfnLeadFormEntryPoint {
    fun getTfnLeadFormContentProvider(): TfnLeadFormContentProvider
    fun getTFNExperimentEnabledUseCase(): GetTFNExperimentEnabledUseCase
}
