/*
 * Declares one method that injects dependencies into a TourDetailActivity.
 */
package com.obdato.tours.presentation.ui.activity;

public interface TourDetailActivity_GeneratedInjector {
  void injectTourDetailActivity(TourDetailActivity tourDetailActivity);
}
