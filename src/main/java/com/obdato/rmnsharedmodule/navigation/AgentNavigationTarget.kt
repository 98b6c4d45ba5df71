/*
 * Wraps the agent-affiliation Intent so matchers can recognise it by type.
 */
package com.obdato.rmnsharedmodule.navigation

import android.content.Intent
import com.belvelix.realtor.functional.navigation.IntentNavigationTarget

internal class AgentNavigationTarget(override val intent: Intent) : IntentNavigationTarget()
