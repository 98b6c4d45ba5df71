/*
 * Contract that Hilt_SrpMapOptionsBottomSheetFragment casts its component to before injecting the
 * fragment.
 */
package com.belvelix.realtor.search.results;

public interface SrpMapOptionsBottomSheetFragment_GeneratedInjector {
  void injectSrpMapOptionsBottomSheetFragment(
      SrpMapOptionsBottomSheetFragment srpMapOptionsBottomSheetFragment);
}
