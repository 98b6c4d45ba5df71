/*
 * Declares the hook Hilt uses to inject MyListingsFragment's fields.
 */
package com.belvelix.realtor.mylistings;

public interface MyListingsFragment_GeneratedInjector {
  void injectMyListingsFragment(MyListingsFragment myListingsFragment);
}
