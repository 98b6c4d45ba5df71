/*
 * Declares the Dagger injection method for a ListMenuFragment.
 */
package com.belvelix.realtor.menu.fragment;

public interface ListMenuFragment_GeneratedInjector {
  void injectListMenuFragment(ListMenuFragment listMenuFragment);
}
