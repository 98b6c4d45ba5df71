/*
 * Combines the current Environment with a boolean flag into an RdcAuthConfig through
 * AuthConfigModule.createRdcAuthConfig. The DebugBuildIndicator qualifier marks which boolean
 * binding fills isDebugBuild, so an unqualified boolean does not satisfy this dependency.
 */
package com.obdato.functional.authentication.inject;

import com.belvelix.realtor_core.config.EnvironmentManager;
import com.obdato.functional.authentication.domain.model.RdcAuthConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.belvelix.realtor_core.di.DebugBuildIndicator")
@ScopeMetadata("javax.inject.Singleton")
public abstract class AuthConfigModule_ProvideRdcAuthConfigFactory implements Factory<RdcAuthConfig> {
    public static RdcAuthConfig provideRdcAuthConfig(EnvironmentManager.Environment environment, boolean isDebugBuild) {
        // Throws if createRdcAuthConfig returns null, which keeps a missing config from spreading
        // through the singleton graph.
        return Preconditions.checkNotNullFromProvides(AuthConfigModule.INSTANCE.createRdcAuthConfig(environment, isDebugBuild));
    }
}
