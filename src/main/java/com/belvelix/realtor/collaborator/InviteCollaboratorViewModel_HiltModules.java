package com.belvelix.realtor.collaborator;

import androidx.lifecycle.ViewModel;

public final class InviteCollaboratorViewModel_HiltModules {
  private InviteCollaboratorViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the ViewModel map.
     */
    public abstract ViewModel binds(InviteCollaboratorViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true registers this view model in the Hilt view-model key set.
     */
    public static boolean provide() {
      return true;
    }
  }
}
