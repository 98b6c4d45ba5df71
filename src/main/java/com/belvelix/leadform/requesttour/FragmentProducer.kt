package com.belvelix.leadform.requesttour

import androidx.fragment.app.Fragment

// Returns the fragment it was created with
class FragmentProducer : () -> Fragment {
    private val fragment: Fragment

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    /**
     * Always returns the same instance given to the constructor.
     */
    override operator fun invoke(): Fragment = fragment
}
