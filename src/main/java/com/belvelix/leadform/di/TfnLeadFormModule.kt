package com.belvelix.leadform.di

import com.belvelix.leadform.presentation.ui.provider.TfnLeadFormContentProvider
import com.dorroro.toll_free_number.presentation.ui.TfnLeadFormContentProviderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Serves the toll-free lead form content that TfnLeadFormEntryPoint hands to the lead form card.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class TfnLeadFormModule {

    @Binds
    abstract fun bindTfnLeadFormContentProvider(
        impl: TfnLeadFormContentProviderImpl
    ): TfnLeadFormContentProvider
}
