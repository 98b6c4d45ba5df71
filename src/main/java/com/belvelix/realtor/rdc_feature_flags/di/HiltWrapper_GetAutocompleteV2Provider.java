/*
 * Installs GetAutocompleteV2Provider in the SingletonComponent by including it in an empty module
 * that has no bindings.
 */
package com.belvelix.realtor.rdc_feature_flags.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = GetAutocompleteV2Provider.class)
public final class HiltWrapper_GetAutocompleteV2Provider  {

}
