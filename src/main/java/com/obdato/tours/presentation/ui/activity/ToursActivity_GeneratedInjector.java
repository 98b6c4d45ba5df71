/*
 * Declares one method that injects dependencies into a ToursActivity.
 */
package com.obdato.tours.presentation.ui.activity;

public interface ToursActivity_GeneratedInjector {
  void injectToursActivity(ToursActivity toursActivity);
}
