/*
 * Marks the notification primer as placed at the beginning or end.
 */
package com.obdato.feature.ftue.presentation.model.states

sealed class NotificationPrimerPositionState {
  data object AtBeginning : NotificationPrimerPositionState()
  data object AtEnd : NotificationPrimerPositionState()
}
