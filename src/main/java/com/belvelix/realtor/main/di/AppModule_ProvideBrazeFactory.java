/*
 * Supplies a Braze instance to Dagger by calling AppModule.provideBraze with the application
 * Context, taken fresh from contextProvider on each get(). create() builds the factory, and
 * provideBraze() lets callers invoke the module directly.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;

import com.braze.Braze;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideBrazeFactory implements Factory<Braze> {
  /**
   * The module object whose provideBraze method does the real construction.
   */
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideBrazeFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Braze get() {
    return provideBraze(module, contextProvider.get());
  }

  public static AppModule_ProvideBrazeFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideBrazeFactory(module, contextProvider);
  }

  public static Braze provideBraze(AppModule instance, Context context) {
    // A null result from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBraze(context));
  }
}
