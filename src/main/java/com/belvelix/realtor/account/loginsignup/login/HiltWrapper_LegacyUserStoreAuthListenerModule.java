/*
 * Installs LegacyUserStoreAuthListenerModule into the singleton component by including it from an
 * otherwise empty module.
 */
package com.belvelix.realtor.account.loginsignup.login;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = LegacyUserStoreAuthListenerModule.class)
public final class HiltWrapper_LegacyUserStoreAuthListenerModule {
}
