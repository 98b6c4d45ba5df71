/*
 * Names the outcome of handling an incoming intent: one of four handled kinds, or Empty, which
 * carries no payload.
 */
package com.obdato.home.presentation.model

sealed interface IntentHandleResult {
    data object Empty : IntentHandleResult
    data object DeepLinkHandled : IntentHandleResult
    data object NavigateToTabHandled : IntentHandleResult
    data object DataUriHandled : IntentHandleResult
    data object SearchIntentHandled : IntentHandleResult
}
