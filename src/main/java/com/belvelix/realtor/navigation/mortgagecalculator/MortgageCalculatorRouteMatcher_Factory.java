/*
 * Supplies MortgageCalculatorRouteMatcher objects to Dagger from providers of a Context, a
 * MortgageCalculatorLauncher and MortgageCalculatorDeeplinks. Each get() resolves all three in
 * that order and passes them to newInstance, which calls the matcher constructor. The qualifier
 * metadata marks the Context dependency as the Hilt application context rather than an activity
 * context.
 */
package com.belvelix.realtor.navigation.mortgagecalculator;

import android.content.Context;

import com.belvelix.mortgagecalculator.MortgageCalculatorLauncher;
import com.belvelix.realtor.functional.navigation.deeplinks.MortgageCalculatorDeeplinks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MortgageCalculatorRouteMatcher_Factory implements Factory<MortgageCalculatorRouteMatcher> {
  private final Provider<Context> contextProvider;

  // Holds the launcher dependency, which reaches the matcher constructor as its second argument.
  private final Provider<MortgageCalculatorLauncher> calcIntentsProvider;

  private final Provider<MortgageCalculatorDeeplinks> calcDeeplinksProvider;

  private MortgageCalculatorRouteMatcher_Factory(Provider<Context> contextProvider,
      Provider<MortgageCalculatorLauncher> calcIntentsProvider,
      Provider<MortgageCalculatorDeeplinks> calcDeeplinksProvider) {
    this.contextProvider = contextProvider;
    this.calcIntentsProvider = calcIntentsProvider;
    this.calcDeeplinksProvider = calcDeeplinksProvider;
  }

  @Override
  public MortgageCalculatorRouteMatcher get() {
    // A new matcher is built on every call, and this factory keeps none of the three resolved
    // objects.
    return newInstance(contextProvider.get(), calcIntentsProvider.get(), calcDeeplinksProvider.get());
  }

  public static MortgageCalculatorRouteMatcher_Factory create(Provider<Context> contextProvider,
      Provider<MortgageCalculatorLauncher> calcIntentsProvider,
      Provider<MortgageCalculatorDeeplinks> calcDeeplinksProvider) {
    return new MortgageCalculatorRouteMatcher_Factory(contextProvider, calcIntentsProvider, calcDeeplinksProvider);
  }

  // Lets callers build a matcher directly from a context, a launcher and a deeplinks object
  // without going through providers.
  public static MortgageCalculatorRouteMatcher newInstance(Context context,
      MortgageCalculatorLauncher calcIntents, MortgageCalculatorDeeplinks calcDeeplinks) {
    return new MortgageCalculatorRouteMatcher(context, calcIntents, calcDeeplinks);
  }
}
