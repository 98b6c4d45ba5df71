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
     * Built once at construction, so getIntent returns the same Intent instance on every call.
     * Only propertyIndex is taken from params.
     */
    private val intent: Intent = ScheduleTourActivity.createIntent(context, params.propertyIndex)

    override fun getIntent(): Intent = intent
}
