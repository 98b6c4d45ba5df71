/*
 * Makes the viewed properties manager and both use case interfaces injectable anywhere in the app,
 * each pointing at its Impl class.
 */
package com.obdato.functional.property_business.viewed_properties.di

import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesUseCase
import com.obdato.functional.property_business.viewed_properties.domain.internal.ViewedPropertiesManagerImpl
import com.obdato.functional.property_business.viewed_properties.domain.internal.ViewedPropertiesUseCaseImpl
import com.obdato.functional.property_business.viewed_properties.domain.usecase.GetViewedPropertiesUseCase
import com.obdato.functional.property_business.viewed_properties.domain.usecase.GetViewedPropertiesUseCaseImp
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the viewed properties interfaces that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface ViewedPropertiesBindingModule {

    @Binds
    fun bindViewedPropertiesManager(impl: ViewedPropertiesManagerImpl): ViewedPropertiesManager

    @Binds
    fun bindViewedPropertiesUseCase(impl: ViewedPropertiesUseCaseImpl): ViewedPropertiesUseCase

    /**
     * ViewedPropertiesUseCase and GetViewedPropertiesUseCase are separate interfaces with separate
     * Impls, so a caller that injects one does not receive the other.
     */
    @Binds
    fun bindGetViewedPropertiesUseCase(impl: GetViewedPropertiesUseCaseImp): GetViewedPropertiesUseCase
}
