/*
 * Declares the single hook that injects members into an AccountFragment.
 */
package com.belvelix.realtor.bottombarnavigation;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
