/*
 * Feedback state whose only case holds the Intent to launch.
 */
package com.belvelix.realtor.functional.navigation.state

import android.content.Intent

sealed class FeedbackState {
    data class OpenFeedback(val intent: Intent) : FeedbackState()
}
