/*
 * Holds UI text as either a resource id with arguments or a literal string.
 */
package com.obdato.feature.search.presentation.model.events

sealed class UiText {
    data class StringResource(val resId: Int, val args: List<Any>) : UiText()
    data class DynamicString(val value: String) : UiText()
}
