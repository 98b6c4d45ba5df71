package com.belvelix.leadform.navigation

import android.content.Context
import android.content.Intent
import com.belvelix.leadform.activity.ScheduleTourActivity
import com.belvelix.realtor.functional.navigation.IntentNavigationTarget
import com.belvelix.realtor.functional.navigation.models.leadformparams.LeadFormNavigationParams

class LeadFormNavigationTarget(
    context: Context,
    params: LeadFormNavigationParams,
) : IntentNavigationTarget() {

    /**
     * Built once at construction, so the same Intent instance is returned on every read.
     * Only propertyIndex is taken from params.
     */
    override val intent: Intent = ScheduleTourActivity.createIntent(context, params.propertyIndex)
}
