/*
 * Exposes a static helper that gets the Frontdoor API endpoint string from a NetworkModule
 * instance, given a context. The empty scope metadata marks the binding as unscoped.
 */
package com.belvelix.network.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"com.belvelix.realtor_core.di.annotation.FrontdoorApiEndpoint", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public abstract class NetworkModule_ProvideFrontdoorApiEndpointFactory implements Factory<String> {
  public static String provideFrontdoorApiEndpoint(NetworkModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // injection sites never receive a null endpoint.
    return Preconditions.checkNotNullFromProvides(instance.provideFrontdoorApiEndpoint(context));
  }
}
