package com.belvelix.myhome.presentation.ui.fragment;

/** Generated entry point to inject the fields and methods defined on Dagger entry points. */
public interface SellingAgentsFragment_GeneratedInjector {
  /**
   * The fragment's generated component implements this. The Hilt base class calls it once per
   * fragment instance.
   */
  void injectSellingAgentsFragment(SellingAgentsFragment sellingAgentsFragment);
}
