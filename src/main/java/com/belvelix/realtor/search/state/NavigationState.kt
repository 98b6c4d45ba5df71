/*
 * Navigation event that carries an Intent to launch and an optional Uri, which is null by default.
 */
package com.belvelix.realtor.search.state

import android.content.Intent
import android.net.Uri

sealed class NavigationState {
    data class GoDirectlyToLDP(
        val ldpIntent: Intent,
        val uri: Uri? = null
    ) : NavigationState()
}
