/*
 * Exposes the contacted properties data source, repository and create, get and refresh use cases
 * by interface. Because the module sits in SingletonComponent, any activity, fragment, service or
 * view model can inject them.
 */
package com.obdato.functional.property_business.contacted_properties.di

import com.obdato.functional.property_business.contacted_properties.data.ContactedPropertyLocalDataSource
import com.obdato.functional.property_business.contacted_properties.data.internal.ContactedPropertyLocalDataSourceImpl
import com.obdato.functional.property_business.contacted_properties.data.internal.ContactedPropertyRepositoryImpl
import com.obdato.functional.property_business.contacted_properties.data.repository.ContactedPropertyRepository
import com.obdato.functional.property_business.contacted_properties.domain.internal.CreateContactedPropertyUseCaseImpl
import com.obdato.functional.property_business.contacted_properties.domain.usecase.CreateContactedPropertyUseCase
import com.obdato.functional.property_business.contacted_properties.domain.internal.GetContactedPropertiesUseCaseImpl
import com.obdato.functional.property_business.contacted_properties.domain.internal.RefreshContactedPropertiesUseCaseImpl
import com.obdato.functional.property_business.contacted_properties.domain.usecase.GetContactedPropertiesUseCase
import com.obdato.functional.property_business.contacted_properties.domain.usecase.RefreshContactedPropertiesUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the contacted properties interfaces that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface ContactedPropertiesBindingModule {

    /**
     * No scope is added here, unlike the hidden listings data source, so one shared store exists
     * only if the Impl class is scoped itself.
     */
    @Binds
    fun bindContactedPropertyLocalDataSource(impl: ContactedPropertyLocalDataSourceImpl): ContactedPropertyLocalDataSource

    /**
     * Where an Impl's constructor asks for an interface bound in this module, Dagger supplies the
     * bound Impl.
     */
    @Binds
    fun bindContactedPropertyRepository(impl: ContactedPropertyRepositoryImpl): ContactedPropertyRepository

    @Binds
    fun bindCreateContactedPropertyUseCase(impl: CreateContactedPropertyUseCaseImpl): CreateContactedPropertyUseCase

    @Binds
    fun bindGetContactedPropertiesUseCase(impl: GetContactedPropertiesUseCaseImpl): GetContactedPropertiesUseCase

    @Binds
    fun bindRefreshContactedPropertiesUseCase(impl: RefreshContactedPropertiesUseCaseImpl): RefreshContactedPropertiesUseCase
}
