/*
 * Installs LoginAgainAuthListenerModule into the SingletonComponent, so its bindings are reachable
 * application-wide.
 */
package com.belvelix.realtor.auth;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = LoginAgainAuthListenerModule.class)
public final class HiltWrapper_LoginAgainAuthListenerModule {
}
