/*
 * Describes the closed set of states the notification primer screen moves through: loading, then a
 * load error or a loaded model, then a finished choice, plus a toolbar-disabled state.
 */
package com.belvelix.realtor.firsttimeuser.ui.state

import com.belvelix.realtor.firsttimeuser.NotificationPrimerModel

sealed interface NotificationPrimerViewState {
    object ToolbarDisabled : NotificationPrimerViewState

    object NotificationPrimerLoading : NotificationPrimerViewState

    object NotificationPrimerLoadError : NotificationPrimerViewState

    data class NotificationPrimerLoaded(
        val model: NotificationPrimerModel,
    ) : NotificationPrimerViewState

    object SelectionCompleted : NotificationPrimerViewState
}
