/*
 * Declares the injection method for a PostConnectionBottomSheetDialogFragment.
 */
package com.belvelix.realtor.assignedagent.fragment;

public interface PostConnectionBottomSheetDialogFragment_GeneratedInjector {
  void injectPostConnectionBottomSheetDialogFragment(
      PostConnectionBottomSheetDialogFragment postConnectionBottomSheetDialogFragment);
}
