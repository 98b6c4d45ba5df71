/*
 * Supplies InviteCollaboratorViewModel instances for injection. get() builds a new view model on
 * every call through newInstance(), while create() returns one shared factory, held in a nested
 * class that is initialized on first access.
 */
package com.belvelix.realtor.collaborator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InviteCollaboratorViewModel_Factory implements Factory<InviteCollaboratorViewModel> {
  @Override
  public InviteCollaboratorViewModel get() {
    return newInstance();
  }

  public static InviteCollaboratorViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InviteCollaboratorViewModel newInstance() {
    return new InviteCollaboratorViewModel();
  }

  private static final class InstanceHolder {
    static final InviteCollaboratorViewModel_Factory INSTANCE = new InviteCollaboratorViewModel_Factory();
  }
}
