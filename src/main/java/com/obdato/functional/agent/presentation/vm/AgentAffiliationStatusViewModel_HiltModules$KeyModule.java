package com.obdato.functional.agent.presentation.vm;

/**
 * Always returns true, so this key module stays enabled at all times.
 */
public abstract class AgentAffiliationStatusViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
