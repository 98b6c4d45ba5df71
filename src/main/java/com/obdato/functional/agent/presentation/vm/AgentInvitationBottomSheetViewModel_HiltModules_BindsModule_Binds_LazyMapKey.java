/*
 * Exposes the fully qualified class name of AgentInvitationBottomSheetViewModel as a public static
 * String that is not final.
 */
package com.obdato.functional.agent.presentation.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class AgentInvitationBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.obdato.functional.agent.presentation.vm.AgentInvitationBottomSheetViewModel";
}
