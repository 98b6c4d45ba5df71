/*
 * Hover button events, where only the click carries data.
 */
package com.obdato.functional.agent.presentation.model.events

/**
 * Not sealed, so a when over it needs an else branch.
 */
interface HoverButtonUiEvents {
    data object Initialize : HoverButtonUiEvents
    /**
     * Both the property id and the photo href may be null.
     */
    data class HoverButtonClicked(
        val propertyId: String?,
        val photoHref: String?,
    ) : HoverButtonUiEvents

    data object DismissError : HoverButtonUiEvents
    data object DismissModal : HoverButtonUiEvents
}
