/*
 * A target carrying an Android Intent that each subclass must supply.
 */
package com.belvelix.realtor.functional.navigation

import android.content.Intent

abstract class IntentNavigationTarget : NavigationTarget {
    abstract val intent: Intent
}
