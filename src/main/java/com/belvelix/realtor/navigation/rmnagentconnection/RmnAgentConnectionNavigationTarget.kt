/*
 * Holds the prepared agent-connection launch intent as an IntentNavigationTarget, so the route
 * matcher can recognise it by type.
 */
package com.belvelix.realtor.navigation.rmnagentconnection

import android.content.Intent
import com.belvelix.realtor.functional.navigation.IntentNavigationTarget

class RmnAgentConnectionNavigationTarget(
    override val intent: Intent
) : IntentNavigationTarget()
