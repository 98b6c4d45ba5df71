/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.belvelix.searchresults

import androidx.fragment.app.Fragment

private class FragmentProviderLambda(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
