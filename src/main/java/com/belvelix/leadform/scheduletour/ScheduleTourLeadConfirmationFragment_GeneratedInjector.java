/*
 * Declares the call Hilt_ScheduleTourLeadConfirmationFragment.inject makes, once, to inject the
 * fragment.
 */
package com.belvelix.leadform.scheduletour;

public interface ScheduleTourLeadConfirmationFragment_GeneratedInjector {
  void injectScheduleTourLeadConfirmationFragment(
      ScheduleTourLeadConfirmationFragment scheduleTourLeadConfirmationFragment);
}
