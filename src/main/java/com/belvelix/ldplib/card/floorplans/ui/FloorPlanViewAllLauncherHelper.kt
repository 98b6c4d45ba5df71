/*
 * Registers a StartActivityForResult launcher on a fragment and routes what the launched screen
 * returns. registerFloorPlanViewAllLauncher wraps the caller's optional callback in
 * handleCheckAvailabilityResult. That handler sends a CHECK_AVAILABILITY_CLICK result to the
 * hosting NextGenLdpActivity and every other result to the callback. Under the Activity Result
 * API, registration has to happen before the fragment is started.
 */
package com.belvelix.ldplib.card.floorplans.ui

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.belvelix.ldplib.NextGenLdpActivity
import com.belvelix.realtor_core.javalib.model.activity.ActivityRequestEnum
import com.belvelix.realtor_core.javalib.model.activity.ActivityResultEnum

/**
Helpers that register the activity result launcher used to view all floor plans
 */

internal fun Fragment.createActivityResultLauncher(callback: ((result: ActivityResult) -> Unit)?): ActivityResultLauncher<Intent> {
    // Runs each time an activity started through the returned launcher finishes.
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        dispatchActivityResult(callback, result)
    }
}

private fun dispatchActivityResult(callback: ((result: ActivityResult) -> Unit)?, result: ActivityResult) {
    callback?.invoke(result)
}

internal fun Fragment.registerFloorPlanViewAllLauncher(callback: ((result: ActivityResult) -> Unit)? = null): ActivityResultLauncher<Intent> {
    return createActivityResultLauncher { handleCheckAvailabilityResult(this, callback, it) }
}

private fun handleCheckAvailabilityResult(fragment: Fragment, callback: ((result: ActivityResult) -> Unit)?, result: ActivityResult) {
    if (result.resultCode == ActivityResultEnum.CHECK_AVAILABILITY_CLICK.code) {
        // Forward the result to the hosting NextGenLdpActivity, if there is one
        val nextGenLdpActivity = fragment.activity as? NextGenLdpActivity
        // Reported under the floor plans request code; if the host is a different activity, the
        // result is dropped and the callback is not called.
        nextGenLdpActivity?.onActivityResult(ActivityRequestEnum.RENTAL_FLOOR_PLANS_ACTIVITY.code, result.resultCode, result.data)
    } else {
        callback?.invoke(result)
    }
}
