/*
 * Holds the fully qualified ViewModel class name as a string for Dagger's lazy map key. The
 * annotation lets a shrinker rewrite it when the class is renamed.
 */
package com.belvelix.ldplib.card.communityhomesavailable.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class CommunityHomesAvailableViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelName = "com.belvelix.ldplib.card.communityhomesavailable.vm.CommunityHomesAvailableViewModel";
}
