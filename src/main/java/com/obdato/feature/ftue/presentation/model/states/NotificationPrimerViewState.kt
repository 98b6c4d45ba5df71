/*
 * Lists the notification primer view states: loading, loaded, selection completed and toolbar
 * disabled.
 */
package com.obdato.feature.ftue.presentation.model.states

import com.obdato.feature.ftue.presentation.model.NotificationPrimerUiModel

sealed interface NotificationPrimerViewState {
  /**
   * Loaded may carry a null model, which consumers must handle.
   */
  data class NotificationPrimerLoaded(val uiModel: NotificationPrimerUiModel?) : NotificationPrimerViewState
  data object SelectionCompleted : NotificationPrimerViewState
  data object NotificationPrimerLoading : NotificationPrimerViewState
  data object ToolbarDisabled : NotificationPrimerViewState
}
