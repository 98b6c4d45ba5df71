package com.belvelix.realtor.navigation.rmnagentconnection

import android.content.Intent
import com.belvelix.realtor.functional.navigation.IntentNavigationTarget

class RmnAgentConnectionNavigationTarget(
    private val intent: Intent
) : IntentNavigationTarget() {
    /**
     * Returns the same Intent instance on every call.
     */
    override fun getIntent() = intent
}
