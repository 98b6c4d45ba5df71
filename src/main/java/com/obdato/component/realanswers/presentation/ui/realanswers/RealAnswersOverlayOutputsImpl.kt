/*
 * Bundles overlay callbacks behind RealAnswersOverlayOutputs. onNavigate and onSeedClick are
 * exposed directly, and five other interface callbacks are getters over private constructor
 * lambdas. Unset callbacks fall back to no-op companion functions, except onSeedClick, which
 * defaults to null.
 */
package com.obdato.component.realanswers.presentation.ui.realanswers

data class RealAnswersOverlayOutputsImpl(
    private val onDrawerOpened: () -> Unit = ::defaultOnDrawerOpened,
    private val onDrawerClosed: () -> Unit = ::defaultOnDrawerClosed,
    private val onMessageSent: (String) -> Unit = ::defaultOnMessageSent,
    override val onNavigate: (String) -> Unit = ::defaultOnNavigate,
    private val onWebViewError: (Int) -> Unit = ::defaultOnWebViewError,
    private val onRefreshConversation: () -> Unit = ::defaultOnRefreshConversation,
    override val onSeedClick: ((String, String) -> Unit)? = null
) : RealAnswersOverlayOutputs {

    /**
     * These do nothing, so any callback left unset can still be invoked without a null check.
     */
    companion object {
        private fun defaultOnDrawerOpened() {}
        private fun defaultOnDrawerClosed() {}
        private fun defaultOnMessageSent(value: String) {}
        private fun defaultOnNavigate(value: String) {}
        private fun defaultOnWebViewError(value: Int) {}
        private fun defaultOnRefreshConversation() {}
    }

    /**
     * Each getter returns the stored private lambda itself, so the parameter behind each interface
     * property is fixed only by these five pairings.
     */
    override val onClose: () -> Unit
        get() = onDrawerOpened
    override val onOpenChat: () -> Unit
        get() = onRefreshConversation
    override val onFocusOnInput: () -> Unit
        get() = onDrawerClosed
    override val onForwardMessageToChat: (String) -> Unit
        get() = onMessageSent
    override val onFabOffsetUpdate: (Int) -> Unit
        get() = onWebViewError
}
