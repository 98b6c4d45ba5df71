/*
 * Contract a Hilt component implements to inject HomeActivity's fields.
 */
package com.obdato.home.presentation.ui;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity activity);
}
