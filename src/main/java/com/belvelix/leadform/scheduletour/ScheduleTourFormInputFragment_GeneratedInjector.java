/*
 * Declares the call Hilt_ScheduleTourFormInputFragment.inject makes, once, to inject the fragment.
 */
package com.belvelix.leadform.scheduletour;

public interface ScheduleTourFormInputFragment_GeneratedInjector {
  void injectScheduleTourFormInputFragment(
      ScheduleTourFormInputFragment scheduleTourFormInputFragment);
}
