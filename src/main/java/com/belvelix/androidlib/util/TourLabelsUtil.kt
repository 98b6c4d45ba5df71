/*
 * Two static checks on a fragment, both true only when it is added and its activity exists with a
 * non-null intent.
 */
package com.belvelix.androidlib.util

import androidx.fragment.app.Fragment

class TourLabelsUtil {
    companion object {
        @JvmStatic
        fun shouldUseNewTourLabels(fragment: Fragment): Boolean {
            val activity = fragment.activity
            val intent = activity?.intent
            // A detached fragment, a null activity or a missing intent each give false.
            return fragment.isAdded && intent != null
        }

        @JvmStatic
        fun shouldApplyThreeSecondView(fragment: Fragment): Boolean {
            val activity = fragment.activity
            val intent = activity?.intent
            return fragment.isAdded && intent != null
        }

    }
}
