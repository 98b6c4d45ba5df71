/*
 * Merges two LiveData streams into one holding a Pair of each side's latest value, re-emitting on
 * every change of either; an unseen side stays null.
 */
package com.belvelix.realtor.util.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.Pair

class PairLiveData<A, B>(aLiveData: LiveData<A>, bLiveData: LiveData<B>) :
    MediatorLiveData<Pair<A?, B?>>() {

    var a: A? = null
    var b: B? = null

    init {
        addSource(aLiveData) {
            a = it
            value = Pair(a, b)
        }

        addSource(bLiveData) {
            b = it
            value = Pair(a, b)
        }
    }
}
