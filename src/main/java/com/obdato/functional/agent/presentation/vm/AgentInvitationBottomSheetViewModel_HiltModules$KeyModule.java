/*
 * A stateless class whose single static method always returns true.
 */
package com.obdato.functional.agent.presentation.vm;

public abstract class AgentInvitationBottomSheetViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
