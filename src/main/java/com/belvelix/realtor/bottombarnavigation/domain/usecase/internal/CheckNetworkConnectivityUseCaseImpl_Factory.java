/*
 * Builds CheckNetworkConnectivityUseCaseImpl from a Context for Dagger. get resolves the provider
 * and hands the Context to newInstance, which calls the constructor directly. No scope is
 * recorded, so every get call makes a new instance.
 */
package com.belvelix.realtor.bottombarnavigation.domain.usecase.internal;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckNetworkConnectivityUseCaseImpl_Factory implements Factory<CheckNetworkConnectivityUseCaseImpl> {
  private final Provider<Context> contextProvider;

  private CheckNetworkConnectivityUseCaseImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckNetworkConnectivityUseCaseImpl get() {
    return newInstance(contextProvider.get());
  }

  public static CheckNetworkConnectivityUseCaseImpl_Factory create(
      Provider<Context> contextProvider) {
    return new CheckNetworkConnectivityUseCaseImpl_Factory(contextProvider);
  }

  public static CheckNetworkConnectivityUseCaseImpl newInstance(Context context) {
    return new CheckNetworkConnectivityUseCaseImpl(context);
  }
}
