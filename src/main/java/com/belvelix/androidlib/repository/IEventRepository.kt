/*
 * Dispatches Events and lets a lifecycle owner observe one location; send is dispatch with
 * synchronous false.
 */
package com.belvelix.androidlib.repository

import androidx.lifecycle.LifecycleOwner

interface IEventRepository {

    fun send(event: Event) {
        dispatch(event, false)
    }

    fun dispatch(event: Event, synchronous: Boolean)

    fun observeLocation(viewLifecycleOwner: LifecycleOwner, observationLocation: ObservationLocation)
}
