/*
 * Returns a fixed true from provide(), with no input or state.
 */
package com.obdato.functional.agent.presentation.vm;

public abstract class LdpListingNotesButtonViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
