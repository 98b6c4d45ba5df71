/*
 * Supplies the SrpAdsConfigurator binding by passing the Context bound under Hilt's
 * ApplicationContext qualifier and the AppConfig to the ConfiguratorModule object. No scope is
 * recorded, so each request runs the module call again.
 */
package com.obdato.functional.ads.core.di;

import android.content.Context;

import com.belvelix.realtor_core.config.AppConfig;
import com.obdato.functional.ads.data.configurator.SrpAdsConfigurator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public abstract class ConfiguratorModule_ProvideAdConfiguratorFactory implements Factory<SrpAdsConfigurator> {
  public static SrpAdsConfigurator provideAdConfigurator(Context applicationContext,
      AppConfig appConfig) {
    // A null from the module throws NullPointerException here instead of reaching injection sites.
    return Preconditions.checkNotNullFromProvides(ConfiguratorModule.INSTANCE.createSrpAdsConfigurator(applicationContext, appConfig));
  }
}
