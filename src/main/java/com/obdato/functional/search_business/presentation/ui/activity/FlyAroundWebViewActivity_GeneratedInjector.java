/*
 * Contract the Hilt base activity casts its component to for injection.
 */
package com.obdato.functional.search_business.presentation.ui.activity;

public interface FlyAroundWebViewActivity_GeneratedInjector {
  void injectFlyAroundWebViewActivity(FlyAroundWebViewActivity activity);
}
