/*
 * Supplies a RealEstateListingView.EstimateMortgageAdapter by resolving a Context and passing it
 * to ViewModelModule's provideEstimateMortgageAdapter through the module's static INSTANCE. The
 * binding is unscoped, so each get call asks the module for an adapter again.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;

import com.belvelix.androidlib.search.views.RealEstateListingView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ApplicationContext qualifier marks the Context that contextProvider is expected to supply as
 * the application-level one.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ViewModelModule_ProvideEstimateMortgageAdapterFactory implements Factory<RealEstateListingView.EstimateMortgageAdapter> {
  private final Provider<Context> contextProvider;

  private ViewModelModule_ProvideEstimateMortgageAdapterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RealEstateListingView.EstimateMortgageAdapter get() {
    // Resolves the context on every call, so no Context is held between calls beyond the provider
    // itself.
    return provideEstimateMortgageAdapter(contextProvider.get());
  }

  public static ViewModelModule_ProvideEstimateMortgageAdapterFactory create(
      Provider<Context> contextProvider) {
    return new ViewModelModule_ProvideEstimateMortgageAdapterFactory(contextProvider);
  }

  public static RealEstateListingView.EstimateMortgageAdapter provideEstimateMortgageAdapter(
      Context context) {
    // Throws NullPointerException if the module returns null rather than passing a null adapter
    // on.
    return Preconditions.checkNotNullFromProvides(ViewModelModule.INSTANCE.provideEstimateMortgageAdapter(context));
  }
}
