/*
 * Declares the call Hilt_ScheduleTourDateSelectionFragment.inject makes, once, to inject the
 * fragment.
 */
package com.belvelix.leadform.scheduletour;

public interface ScheduleTourDateSelectionFragment_GeneratedInjector {
  void injectScheduleTourDateSelectionFragment(
      ScheduleTourDateSelectionFragment scheduleTourDateSelectionFragment);
}
