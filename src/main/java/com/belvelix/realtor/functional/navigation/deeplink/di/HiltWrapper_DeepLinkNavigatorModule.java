/*
 * Installs DeepLinkNavigatorModule into Hilt's SingletonComponent by including it from this empty
 * wrapper module.
 */
package com.belvelix.realtor.functional.navigation.deeplink.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = DeepLinkNavigatorModule.class)
public final class HiltWrapper_DeepLinkNavigatorModule {

}
