package com.belvelix.myhome.bridge;

/** Generated entry point to inject the fields and methods defined on Dagger entry points. */
public interface MyHomeFragment_GeneratedInjector {
  /**
   * The fragment's generated component implements this. Hilt_MyHomeFragment calls it once, on
   * attach.
   */
  void injectMyHomeFragment(MyHomeFragment myHomeFragment);
}
