/*
 * Supplies an unscoped GenericAdsConfigurator from GenericAdsModule, given the Context bound under
 * Hilt's ApplicationContext qualifier.
 */
package com.obdato.functional.ads.core.di;

import android.content.Context;

import com.obdato.functional.ads.data.configurator.GenericAdsConfigurator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public abstract class GenericAdsModule_ProvideAdConfiguratorFactory implements Factory<GenericAdsConfigurator> {
  public static GenericAdsConfigurator provideGenericAdsConfigurator(Context ctx) {
    // Throws NullPointerException when the module returns null, so consumers never receive a null
    // configurator.
    return Preconditions.checkNotNullFromProvides(GenericAdsModule.INSTANCE.createGenericAdsConfigurator(ctx));
  }
}
