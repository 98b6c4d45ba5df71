/*
 * Declares the call Hilt_ScheduleTourDialogFragment.inject makes, once, to inject the dialog.
 */
package com.belvelix.leadform.scheduletour;

public interface ScheduleTourDialogFragment_GeneratedInjector {
  void injectScheduleTourDialogFragment(ScheduleTourDialogFragment scheduleTourDialogFragment);
}
