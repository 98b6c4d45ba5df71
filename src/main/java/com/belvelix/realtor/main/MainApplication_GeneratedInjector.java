/*
 * Declares a single hook that injects dependencies into a MainApplication.
 */
package com.belvelix.realtor.main;

public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}
