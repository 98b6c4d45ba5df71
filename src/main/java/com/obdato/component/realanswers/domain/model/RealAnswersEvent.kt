/*
 * Lists the events the Real Answers feature can raise: actions without arguments are singleton
 * objects and events with data are data classes, so a when over this sealed type can be
 * exhaustive.
 */
package com.obdato.component.realanswers.domain.model

sealed class RealAnswersEvent {
    data object FocusOnInput : RealAnswersEvent()
    data object Refresh : RealAnswersEvent()
    data object OpenChat : RealAnswersEvent()
    data object Close : RealAnswersEvent()
    data class SeedClick(
        val position: Int,
        val seedText: String,
        val source: SeedSource
    ) : RealAnswersEvent()
    data class Navigate(val url: String) : RealAnswersEvent()
    data class FabOffsetUpdate(val offset: Float) : RealAnswersEvent()
    data class ForwardMessageToChat(val message: String) : RealAnswersEvent()
    data object InitTimeout : RealAnswersEvent()
}
