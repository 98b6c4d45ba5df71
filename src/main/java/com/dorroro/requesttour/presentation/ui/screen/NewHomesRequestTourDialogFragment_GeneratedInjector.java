/*
 * Declares the single method the component uses to inject a NewHomesRequestTourDialogFragment,
 * called from its base class's inject().
 */
package com.dorroro.requesttour.presentation.ui.screen;

public interface NewHomesRequestTourDialogFragment_GeneratedInjector {
  void injectNewHomesRequestTourDialogFragment(NewHomesRequestTourDialogFragment newHomesRequestTourDialogFragment);
}
