package com.belvelix.mortgagecalculator;

/** Generated entry point to inject the fields and methods defined on Dagger entry points. */
public interface MortgageCalculatorActivity_GeneratedInjector {
  /**
   * The activity's generated Hilt component implements this; the activity's base class uses it to
   * inject the activity's members.
   */
  void injectMortgageCalculatorActivity(MortgageCalculatorActivity mortgageCalculatorActivity);
}
