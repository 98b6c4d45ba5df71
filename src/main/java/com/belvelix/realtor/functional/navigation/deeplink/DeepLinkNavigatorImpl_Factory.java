/*
 * Builds DeepLinkNavigatorImpl for Dagger from a Router provider. create stores the provider, and
 * get reads one Router and passes it through newInstance to the constructor. The factory itself
 * keeps no instance; its javax.inject.Singleton scope metadata marks the binding so the component
 * wraps it and keeps a single navigator.
 */
package com.belvelix.realtor.functional.navigation.deeplink;

import com.belvelix.realtor.functional.navigation.Router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class DeepLinkNavigatorImpl_Factory implements Factory<DeepLinkNavigatorImpl> {
  private final Provider<Router> routerProvider;

  private DeepLinkNavigatorImpl_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public DeepLinkNavigatorImpl get() {
    return newInstance(routerProvider.get());
  }

  public static DeepLinkNavigatorImpl_Factory create(Provider<Router> routerProvider) {
    return new DeepLinkNavigatorImpl_Factory(routerProvider);
  }

  public static DeepLinkNavigatorImpl newInstance(Router router) {
    return new DeepLinkNavigatorImpl(router);
  }
}
