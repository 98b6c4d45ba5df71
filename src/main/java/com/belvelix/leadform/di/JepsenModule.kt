/*
 * Binds the TCPA checkbox mapper interface to its implementation in the singleton component, so
 * anything injecting the interface receives LeadFormTcpaCheckboxMapperImpl.
 */
package com.belvelix.leadform.di

import com.belvelix.leadform.jepsen.presentation.mapper.LeadFormTcpaCheckboxMapper
import com.belvelix.leadform.jepsen.presentation.mapper.LeadFormTcpaCheckboxMapperImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class JepsenModule {

    @Binds
    abstract fun provideLeadFormTcpaCheckboxMapper(
        impl: LeadFormTcpaCheckboxMapperImpl
    ): LeadFormTcpaCheckboxMapper
}
