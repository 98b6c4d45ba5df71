package com.obdato.functional.agent.presentation.viewmodel;

/**
 * Always returns true; nothing here turns this key module off.
 */
public abstract class NotesSectionViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
