/*
 * Declares the single method through which a HiddenHomesFragment receives its dependencies.
 */
package com.belvelix.realtor.mylistings.hiddenhomes;

public interface HiddenHomesFragment_GeneratedInjector {
  void injectHiddenHomesFragment(HiddenHomesFragment hiddenHomesFragment);
}
