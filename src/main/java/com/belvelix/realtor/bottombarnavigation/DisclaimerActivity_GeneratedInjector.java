/*
 * Declares the hook that fills the injected fields of a DisclaimerActivity.
 */
package com.belvelix.realtor.bottombarnavigation;

public interface DisclaimerActivity_GeneratedInjector {
  void injectDisclaimerActivity(DisclaimerActivity disclaimerActivity);

}
