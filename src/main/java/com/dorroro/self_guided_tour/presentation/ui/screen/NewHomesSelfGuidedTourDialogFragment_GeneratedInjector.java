/*
 * Declares the single method the component uses to inject a NewHomesSelfGuidedTourDialogFragment,
 * called from its base class's inject().
 */
package com.dorroro.self_guided_tour.presentation.ui.screen;

public interface NewHomesSelfGuidedTourDialogFragment_GeneratedInjector {
  void injectNewHomesSelfGuidedTourDialogFragment(NewHomesSelfGuidedTourDialogFragment newHomesSelfGuidedTourDialogFragment);
}
