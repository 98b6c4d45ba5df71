package com.belvelix.myhome.bridge;

/** Generated entry point to inject the fields and methods defined on Dagger entry points. */
public interface ClaimYourHomeConfirmationFragment_GeneratedInjector {
  /**
   * The fragment's generated component implements this. The Hilt base class casts to it and calls
   * it once, on attach.
   */
  void injectClaimYourHomeConfirmationFragment(
      ClaimYourHomeConfirmationFragment claimYourHomeConfirmationFragment);
}
