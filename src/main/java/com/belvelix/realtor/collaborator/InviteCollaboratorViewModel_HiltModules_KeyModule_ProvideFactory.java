/*
 * Supplies the key-set entry from KeyModule. get() boxes the result of provide(), which forwards
 * to KeyModule.provide() and so is always true. create() returns a single shared factory that a
 * nested holder class creates on first use.
 */
package com.belvelix.realtor.collaborator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class InviteCollaboratorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InviteCollaboratorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InviteCollaboratorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InviteCollaboratorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InviteCollaboratorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
