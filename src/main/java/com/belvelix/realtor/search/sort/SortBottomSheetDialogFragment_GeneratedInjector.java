/*
 * Injection entry point that the fragment's component implements to fill its fields.
 */
package com.belvelix.realtor.search.sort;

public interface SortBottomSheetDialogFragment_GeneratedInjector {
  void injectSortBottomSheetDialogFragment(SortBottomSheetDialogFragment sortBottomSheetDialogFragment);
}
