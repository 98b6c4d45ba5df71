package com.belvelix.ldplib.card.communityhomesavailable.vm;

public abstract class CommunityHomesAvailableViewModel_HiltModules$KeyModule {
  /**
   * Always returns true; it carries no state.
   */
  public static boolean provide() {
    return true;
  }
}
