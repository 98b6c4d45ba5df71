package com.obdato.feature.properties_collection.di

import com.obdato.feature.properties_collection.domain.usecase.GetPropertiesCollectionEnabledUseCase
import com.obdato.feature.properties_collection.domain.usecase.internal.GetPropertiesCollectionEnabledUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the properties-collection interfaces that view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface PropertiesCollectionBindingModule {

    @Binds
    fun bindGetPropertiesCollectionEnabledUseCase(impl: GetPropertiesCollectionEnabledUseCaseImpl): GetPropertiesCollectionEnabledUseCase
}
