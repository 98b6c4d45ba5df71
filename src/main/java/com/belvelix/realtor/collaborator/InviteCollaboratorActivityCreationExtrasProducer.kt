/*
 * Supplies CreationExtras for view model creation, letting a caller override the activity's
 * defaults.
 */
package com.belvelix.realtor.collaborator

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class InviteCollaboratorActivityCreationExtrasProducer(
  private val extrasProducer: (() -> CreationExtras)?,
  private val activity: ComponentActivity
) : () -> CreationExtras {
  /**
   * Only a null producer triggers the fallback to the activity's default extras.
   */
  override fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
      activity.defaultViewModelCreationExtras
}
