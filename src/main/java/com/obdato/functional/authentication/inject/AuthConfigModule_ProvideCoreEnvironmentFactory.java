/*
 * Resolves the EnvironmentManager.Environment from the application Context through getEnvironment
 * on the AuthConfigModule singleton object. The Singleton scope lets this one value feed
 * provideRdcAuthConfig and any other consumer without being worked out again.
 */
package com.obdato.functional.authentication.inject;

import android.content.Context;

import com.belvelix.realtor_core.config.EnvironmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public abstract class AuthConfigModule_ProvideCoreEnvironmentFactory implements Factory<EnvironmentManager.Environment> {
    public static EnvironmentManager.Environment provideCoreEnvironment(Context context) {
        // Throws if getEnvironment returns null.
        return Preconditions.checkNotNullFromProvides(AuthConfigModule.INSTANCE.getEnvironment(context));
    }
}
