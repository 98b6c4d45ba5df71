/*
 * A component implementing this interface receives a NewHomesTollFreeNumberDialogFragment through
 * its one method to inject into it.
 */
package com.dorroro.toll_free_number.presentation.ui.screen;

public interface NewHomesTollFreeNumberDialogFragment_GeneratedInjector {
  void injectNewHomesTollFreeNumberDialogFragment(NewHomesTollFreeNumberDialogFragment newHomesTollFreeNumberDialogFragment);
}
