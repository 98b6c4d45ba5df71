package com.belvelix.realtor.user_provider_service.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Installs UserProviderServiceAuthListenerModule into Hilt's singleton component by including it
 * from an empty wrapper module.
 */
@InstallIn(SingletonComponent.class)
@Module(includes = UserProviderServiceAuthListenerModule.class)
public final class HiltWrapper_UserProviderServiceAuthListenerModule {
}
