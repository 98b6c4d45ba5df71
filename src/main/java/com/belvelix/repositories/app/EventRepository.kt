/*
 * Keeps one shared, size-limited deque of events in LiveData. dispatch appends to it and
 * republishes it; each owner registered via observeLocation must be an EventConsumer. On every
 * emission that owner rescans the whole deque and marks matching events consumed once its
 * consumeEvent accepts them, so consumed events stay in the deque but are skipped.
 */
package com.belvelix.repositories.app

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.belvelix.androidlib.repository.Event
import com.belvelix.androidlib.repository.EventConsumer
import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.androidlib.repository.ObservationLocation
import com.belvelix.androidlib.util.LimitedDeque
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EventRepository @Inject constructor() : IEventRepository {
    private fun createDeque(): LimitedDeque<Event> {
        return LimitedDeque(MAX_DEQUE_SIZE)
    }

    private val _events = MutableLiveData(createDeque())

    val events: LiveData<LimitedDeque<Event>> get() = _events

    private fun consumeMatchingEvents(
        location: ObservationLocation,
        owner: LifecycleOwner,
        limitedQueue: LimitedDeque<Event>,
    ) {
        limitedQueue.forEach { event ->
            val isLocationMatching = event.receiver.contains(location)
            if (isLocationMatching && !event.isConsumed()) {
                if ((owner as EventConsumer).consumeEvent(event)) {
                    event.markConsumed()
                }
            }
        }
    }

    override fun dispatch(event: Event, synchronous: Boolean) {
        // The same deque is changed and set again, so observers see the full recent history and
        // not only the new event.
        val updatedEvents = (_events.value ?: createDeque()).apply {
            offer(event)
        }
        // setValue must be called on the main thread; postValue works from any thread and delivers
        // later.
        if (synchronous) {
            _events.value = updatedEvents
        } else {
            _events.postValue(updatedEvents)
        }
    }

    override fun observeLocation(
        viewLifecycleOwner: LifecycleOwner,
        observationLocation: ObservationLocation,
    ) {
        if (viewLifecycleOwner !is EventConsumer) {
            throw Exception("Event Observer must also be Event Consumer!")
        }
        val observer = Observer<LimitedDeque<Event>> { value ->
            consumeMatchingEvents(observationLocation, viewLifecycleOwner, value)
        }
        // Drops this owner's earlier observer, so a repeated call doesn't register it twice.
        events.removeObservers(viewLifecycleOwner)
        events.observe(viewLifecycleOwner, observer)
    }

    companion object {
        private const val MAX_DEQUE_SIZE = 30
    }
}
