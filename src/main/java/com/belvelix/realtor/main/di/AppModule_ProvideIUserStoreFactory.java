/*
 * Builds an IUserStore from an application Context and a Gson instance. Both are resolved through
 * providers on every get() call and forwarded to the module's provideIUserStore, and a null return
 * is rejected with a NullPointerException.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;

import com.google.gson.Gson;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The two recorded qualifiers go with the dependencies. The Context comes from the
 * application-qualified binding and the Gson from the GenericGson-qualified one, not from plain
 * unqualified bindings.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.belvelix.realtor_core.di.annotation.GenericGson"
})
@DaggerGenerated
public final class AppModule_ProvideIUserStoreFactory implements Factory<IUserStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private AppModule_ProvideIUserStoreFactory(AppModule module, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IUserStore get() {
    // Java evaluates arguments left to right, so the Context provider is always asked before the
    // Gson provider. If either throws, the module is never called.
    return provideIUserStore(module, contextProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideIUserStoreFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideIUserStoreFactory(module, contextProvider, gsonProvider);
  }

  public static IUserStore provideIUserStore(AppModule instance, Context context, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideIUserStore(context, gson));
  }
}
