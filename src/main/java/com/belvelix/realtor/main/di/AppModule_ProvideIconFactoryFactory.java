/*
 * Resolves the application Context on each get() and passes it to the module's provideIconFactory.
 * The IconFactory is returned only if it is non-null. create wraps the providers into a factory,
 * while the static provideIconFactory serves callers that already hold a Context.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;

import com.belvelix.pinrenderer.IconFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata(
    "javax.inject.Singleton"
)
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class AppModule_ProvideIconFactoryFactory implements Factory<IconFactory> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideIconFactoryFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IconFactory get() {
    return provideIconFactory(module, contextProvider.get());
  }

  public static AppModule_ProvideIconFactoryFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideIconFactoryFactory(module, contextProvider);
  }

  // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
  // here, so the null never reaches an injection site.
  public static IconFactory provideIconFactory(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideIconFactory(context));
  }
}
