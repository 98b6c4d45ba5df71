/*
 * Hands the activity's own ViewModelStore to view model lookup, so view models are scoped to that
 * activity.
 */
package com.belvelix.realtor.collaborator

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class InviteCollaboratorActivityViewModelStoreProducer(
  private val activity: ComponentActivity
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
