/*
 * Navigation target carrying the intent LdpRouteMatcher built for listing detail or login.
 */
package com.belvelix.realtor.navigation.ldp

import android.content.Intent
import com.belvelix.realtor.functional.navigation.IntentNavigationTarget

class LdpNavigationTarget(
    override val intent: Intent
) : IntentNavigationTarget()
