/*
 * Navigation state whose only case requests moving to the For You screen.
 */
package com.belvelix.realtor.functional.navigation.state

sealed class ForYouState {
    data object NavigateToForYou: ForYouState()
}
