package com.obdato.home.navigation

import android.content.Intent
import com.belvelix.realtor.functional.navigation.IntentNavigationTarget

/**
 * Navigation target that wraps a pre-built Android [Intent].
 */
class HomeNavigationTarget(
    override val intent: Intent
) : IntentNavigationTarget(), HomeModuleTarget
