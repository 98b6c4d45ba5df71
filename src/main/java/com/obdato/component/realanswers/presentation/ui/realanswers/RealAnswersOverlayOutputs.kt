package com.obdato.component.realanswers.presentation.ui.realanswers

/**
 * Outputs callbacks for [RealAnswersOverlay] composable.
 *
 * Contains all event callbacks the overlay emits for user interactions,
 * including seed clicks, navigation, overlay management, and chat messaging.
 */
interface RealAnswersOverlayOutputs {
    /** Called when user clicks a seed prompt button */
    val onSeedClick: (position: Int, text: String) -> Unit

    /** Called when JavaScript requests navigation to URL */
    val onNavigate: (url: String) -> Unit

    /** Called when overlay should dismiss */
    val onClose: () -> Unit

    /** Called when the chat should open */
    val onOpenChat: () -> Unit

    /** Called when chat input field should receive focus */
    val onFocusOnInput: () -> Unit

    /** Called when a message should be sent to chat */
    val onForwardMessageToChat: (message: String) -> Unit

    /** Called when FAB position changes in Real Answers */
    val onFabOffsetUpdate: (offset: Float) -> Unit
}
