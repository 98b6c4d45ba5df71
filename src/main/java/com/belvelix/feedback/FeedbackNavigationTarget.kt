/*
 * A navigation target whose destination is the intent it wraps.
 */
package com.belvelix.feedback

import android.content.Intent
import com.belvelix.realtor.functional.navigation.IntentNavigationTarget

class FeedbackNavigationTarget(override val intent: Intent) :
    IntentNavigationTarget()
