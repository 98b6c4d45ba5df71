/*
 * Declares the method Hilt's component implements to field-inject a RecentHomesFragment.
 */
package com.belvelix.realtor.mylistings.recenthomes;

public interface RecentHomesFragment_GeneratedInjector {
  void injectRecentHomesFragment(RecentHomesFragment recentHomesFragment);
}
