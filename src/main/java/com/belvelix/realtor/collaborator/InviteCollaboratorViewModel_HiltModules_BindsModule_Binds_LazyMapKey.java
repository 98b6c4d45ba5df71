/*
 * Holds the fully qualified class name used as the lazy map key for BindsModule's binding.
 * keepFieldType only references the view model type and is never assigned here.
 */
package com.belvelix.realtor.collaborator;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class InviteCollaboratorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belvelix.realtor.collaborator.InviteCollaboratorViewModel";

  @KeepFieldType
  static InviteCollaboratorViewModel keepFieldType;
}
