/*
 * Stores the same ViewModel class name for the key module's lazy map key. The annotation marks it
 * for a shrinker to update if the class is renamed.
 */
package com.belvelix.ldplib.card.communityhomesavailable.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class CommunityHomesAvailableViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelName = "com.belvelix.ldplib.card.communityhomesavailable.vm.CommunityHomesAvailableViewModel";
}
