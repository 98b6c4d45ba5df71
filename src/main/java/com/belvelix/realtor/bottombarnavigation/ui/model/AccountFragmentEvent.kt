/*
 * Sealed event type whose one case carries a redirect URL string.
 */
package com.belvelix.realtor.bottombarnavigation.ui.model

sealed class AccountFragmentEvent {
    data class HandleNextStepRedirection(val redirectUrl: String): AccountFragmentEvent()
}
