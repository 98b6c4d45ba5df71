/*
 * Installs the bindings of AccountListenerModule in the application-wide singleton component by
 * including that module in this empty module.
 */
package com.belvelix.realtor.bottombarnavigation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = AccountListenerModule.class)
public final class HiltWrapper_AccountListenerModule {
}
