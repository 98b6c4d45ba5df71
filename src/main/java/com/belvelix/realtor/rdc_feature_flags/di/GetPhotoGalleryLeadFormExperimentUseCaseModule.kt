/*
 * Hilt module that binds the photo gallery lead form experiment use case to its implementation in
 * the singleton component. The binding is internal, so the module and its declared binding stay
 * within this Kotlin module.
 */
package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.realtor.rdc_feature_flags.domain.internal.GetPhotoGalleryLeadFormExperimentUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetPhotoGalleryLeadFormExperimentUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class GetPhotoGalleryLeadFormExperimentUseCaseModule {

    @Binds
    internal abstract fun bindGetPhotoGalleryLeadFormExperimentUseCase(
        implementation: GetPhotoGalleryLeadFormExperimentUseCaseImpl
    ): GetPhotoGalleryLeadFormExperimentUseCase
}
