/*
 * Uses the supplied extras producer when present. A null producer falls back to the host
 * activity's default creation extras, which requires an attached fragment.
 */
package com.belvelix.searchresults

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtrasLambda2(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
