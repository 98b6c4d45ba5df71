package com.belvelix.discover.presentation.ui;

/**
 * Hilt_DiscoverFragment.inject casts the generated component to this type and calls it to fill a
 * DiscoverFragment's fields.
 */
public interface DiscoverFragment_GeneratedInjector {
  void injectDiscoverFragment(DiscoverFragment discoverFragment);
}
