/*
 * Dagger factory that yields the Boolean from AppModule.provideIsShowAllUpdatesEnabled, resolving
 * the Context provider on every get() and keeping nothing, so the module method runs again for
 * each request.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideIsShowAllUpdatesEnabledFactory implements Factory<Boolean> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideIsShowAllUpdatesEnabledFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Boolean get() {
    return provideInstance(module, contextProvider);
  }

  public static Boolean provideInstance(AppModule module, Provider<Context> contextProvider) {
    return proxyProvideIsShowAllUpdatesEnabled(module, contextProvider.get());
  }

  public static AppModule_ProvideIsShowAllUpdatesEnabledFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideIsShowAllUpdatesEnabledFactory(module, contextProvider);
  }

  public static Boolean proxyProvideIsShowAllUpdatesEnabled(AppModule instance, Context context) {
    // A null Boolean from the module makes checkNotNull throw NullPointerException, so a caller
    // that unboxes the result never receives null.
    return Preconditions.checkNotNull(instance.provideIsShowAllUpdatesEnabled(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
