/*
 * Supplies MenuAuthListener instances to the dependency graph. Callers obtain the factory only
 * through create(), since its constructor is private. get() then takes a CoroutineScope from the
 * stored provider and hands it to newInstance, which calls the MenuAuthListener constructor
 * directly.
 */
package com.belvelix.realtor.main.menu.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

/**
 * These annotations record singleton scope and the ApplicationScope qualifier for the injected
 * coroutine scope.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.ApplicationScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MenuAuthListener_Factory implements Factory<MenuAuthListener> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private MenuAuthListener_Factory(Provider<CoroutineScope> applicationScopeProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public MenuAuthListener get() {
    // The provider is asked again on every call, and this method keeps no instance between calls.
    return newInstance(applicationScopeProvider.get());
  }

  public static MenuAuthListener_Factory create(
      Provider<CoroutineScope> applicationScopeProvider) {
    return new MenuAuthListener_Factory(applicationScopeProvider);
  }

  public static MenuAuthListener newInstance(CoroutineScope applicationScope) {
    return new MenuAuthListener(applicationScope);
  }
}
