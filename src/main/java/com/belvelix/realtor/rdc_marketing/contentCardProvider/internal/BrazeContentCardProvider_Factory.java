/*
 * Builds BrazeContentCardProvider instances for Dagger from a provider of the Braze client. get()
 * pulls a Braze from the stored provider and passes it to newInstance, which calls the constructor
 * directly.
 */
package com.belvelix.realtor.rdc_marketing.contentCardProvider.internal;

import com.braze.Braze;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BrazeContentCardProvider_Factory implements Factory<BrazeContentCardProvider> {
  private final Provider<Braze> brazeProvider;

  private BrazeContentCardProvider_Factory(Provider<Braze> brazeProvider) {
    this.brazeProvider = brazeProvider;
  }

  @Override
  public BrazeContentCardProvider get() {
    // Nothing is cached here, so each call asks the provider for a Braze again and constructs a
    // new content card provider.
    return newInstance(brazeProvider.get());
  }

  public static BrazeContentCardProvider_Factory create(Provider<Braze> brazeProvider) {
    return new BrazeContentCardProvider_Factory(brazeProvider);
  }

  public static BrazeContentCardProvider newInstance(Braze braze) {
    return new BrazeContentCardProvider(braze);
  }
}
