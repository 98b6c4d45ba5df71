/*
 * Creates MortgageCalculatorDeeplinks with no constructor arguments, and get calls newInstance,
 * which returns a new object on each call. The factory has no state, so create returns one shared
 * instance. The Singleton scope metadata tells the component to hold a single
 * MortgageCalculatorDeeplinks rather than call get repeatedly.
 */
package com.belvelix.realtor.functional.navigation.deeplinks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class MortgageCalculatorDeeplinks_Factory implements Factory<MortgageCalculatorDeeplinks> {
  @Override
  public MortgageCalculatorDeeplinks get() {
    return newInstance();
  }

  public static MortgageCalculatorDeeplinks_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MortgageCalculatorDeeplinks newInstance() {
    return new MortgageCalculatorDeeplinks();
  }

  private static final class InstanceHolder {
    static final MortgageCalculatorDeeplinks_Factory INSTANCE = new MortgageCalculatorDeeplinks_Factory();
  }
}
