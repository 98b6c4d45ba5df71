/*
 * Screen objects act as observers: each stays resumed, records every event it is offered, and
 * answers with a fixed accept flag. Observers register per ObservationLocation with
 * observeLocation, and dispatch with synchronous = true delivers before it returns, so the
 * assertions can follow at once. Whether an event was taken is read from the event itself through
 * isConsumed.
 */
package com.belvelix.repositories.app

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.belvelix.androidlib.repository.Event
import com.belvelix.androidlib.repository.EventConsumer
import com.belvelix.androidlib.repository.ObservationLocation
import com.belvelix.androidlib.repository.ShowSearchFailureDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Events reach the screens observing their locations, once, and wait for a screen that refuses them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventRepositoryTest {

    /**
     * received keeps refused events too, so a test sees each offer whatever the answer was.
     */
    private class Screen(private val accepts: Boolean) : LifecycleOwner, EventConsumer {
        val received = mutableListOf<Event>()
        /**
         * createUnsafe skips the main-thread check LifecycleRegistry otherwise makes; the state is
         * set once and never moves.
         */
        private val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
        override fun consumeEvent(event: Event): Boolean {
            received += event
            return accepts
        }
    }

    @Test
    fun anEventReachesOnlyItsLocationsAndIsConsumedOnce() {
        val repository = EventRepository()
        val srp = Screen(accepts = true)
        val ldp = Screen(accepts = true)
        repository.observeLocation(srp, ObservationLocation.SRP)
        repository.observeLocation(ldp, ObservationLocation.LDP)

        val event = Event(ShowSearchFailureDialog, ObservationLocation.SRP)
        repository.dispatch(event, synchronous = true)
        // No screen observes USER_UPDATES_SRP, so srp getting only the first event shows that
        // routing goes by exact location.
        repository.dispatch(Event(ShowSearchFailureDialog, ObservationLocation.USER_UPDATES_SRP), synchronous = true)

        assertEquals(listOf(event), srp.received)
        assertTrue(event.isConsumed())
        assertTrue(ldp.received.isEmpty())
    }

    @Test
    fun aRefusedEventStaysForTheNextObserver() {
        val repository = EventRepository()
        val refusing = Screen(accepts = false)
        repository.observeLocation(refusing, ObservationLocation.LDP)
        val event = Event(ShowSearchFailureDialog, ObservationLocation.LDP)
        repository.dispatch(event, synchronous = true)
        assertFalse(event.isConsumed())

        val accepting = Screen(accepts = true)
        // Registering the accepting screen is enough to deliver the waiting event; no second
        // dispatch happens.
        repository.observeLocation(accepting, ObservationLocation.LDP)
        assertEquals(listOf(event), accepting.received)
        assertTrue(event.isConsumed())
    }
}
