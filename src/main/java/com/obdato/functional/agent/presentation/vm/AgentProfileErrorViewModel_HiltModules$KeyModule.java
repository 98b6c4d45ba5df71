package com.obdato.functional.agent.presentation.vm;

/**
 * Always returns true; nothing here turns this key module off.
 */
public abstract class AgentProfileErrorViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
