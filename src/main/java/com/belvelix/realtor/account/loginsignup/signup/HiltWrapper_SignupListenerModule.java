/*
 * Pulls SignupListenerModule's bindings into the app-wide singleton component by including it in
 * this installed module.
 */
package com.belvelix.realtor.account.loginsignup.signup;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = SignupListenerModule.class)
public final class HiltWrapper_SignupListenerModule {
}
