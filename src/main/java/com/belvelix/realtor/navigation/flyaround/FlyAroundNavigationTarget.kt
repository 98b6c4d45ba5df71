package com.belvelix.realtor.navigation.flyaround

import android.content.Intent
import com.belvelix.realtor.functional.navigation.IntentNavigationTarget

/**
 * Navigation target for Fly Around feature.
 *
 * @property intent the Android Intent to launch FlyAroundWebViewActivity
 */
class FlyAroundNavigationTarget(
    override val intent: Intent
) : IntentNavigationTarget()
