/*
 * Declares the hook the fragment's component uses to fill a filters bottom sheet's injected
 * fields.
 */
package com.belvelix.realtor.mylistings.ui.filters;

public interface FiltersBottomSheetDialogFragment_GeneratedInjector {
  void injectFiltersBottomSheetDialogFragment(
      FiltersBottomSheetDialogFragment filtersBottomSheetDialogFragment);
}
