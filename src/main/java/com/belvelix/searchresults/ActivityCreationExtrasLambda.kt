/*
 * Supplies ViewModel creation extras from the given producer or, when that producer is null, from
 * the host activity's defaults. requireActivity throws if the fragment is detached.
 */
package com.belvelix.searchresults

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtrasLambda(
    private val extrasProducer: Function0<CreationExtras>?, 
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
