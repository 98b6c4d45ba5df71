/*
 * Hilt module that binds GetAutocompleteV2UseCase to GetAutocompleteV2UseCaseImpl in the singleton
 * component. Lifetime follows the implementation's own scope, because the binding adds none.
 */
package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.realtor.rdc_feature_flags.domain.internal.GetAutocompleteV2UseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetAutocompleteV2UseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class GetAutocompleteV2Provider {

    @Binds
    abstract fun bindAutocompleteV2Provider(
        impl: GetAutocompleteV2UseCaseImpl
    ): GetAutocompleteV2UseCase
}
