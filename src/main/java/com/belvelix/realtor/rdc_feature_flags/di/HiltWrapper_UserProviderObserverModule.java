/*
 * Adds UserProviderObserverModule to the SingletonComponent by including it in this empty module,
 * which adds no bindings.
 */
package com.belvelix.realtor.rdc_feature_flags.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = UserProviderObserverModule.class)
public final class HiltWrapper_UserProviderObserverModule  {

}
