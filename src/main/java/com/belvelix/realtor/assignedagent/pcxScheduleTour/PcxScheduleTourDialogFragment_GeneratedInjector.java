/*
 * Declares the method a component uses to inject the schedule-tour dialog fragment.
 */
package com.belvelix.realtor.assignedagent.pcxScheduleTour;

public interface PcxScheduleTourDialogFragment_GeneratedInjector {
  void injectPcxScheduleTourDialogFragment(PcxScheduleTourDialogFragment pcxScheduleTourDialogFragment);
}
