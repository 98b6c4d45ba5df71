/*
 * Requests navigation to saved listings by sending one event, tagged with the SRP observation
 * location, through the event repository, suspending while send runs.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.androidlib.repository.Event
import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.androidlib.repository.NavigateToSavedListings
import com.belvelix.androidlib.repository.ObservationLocation
import com.obdato.functional.search_business.domain.usecase.MyListingsHomeNavigationUseCase
import javax.inject.Inject

internal class MyListingsHomeNavigationUseCaseImpl @Inject constructor(
    private val eventRepository: IEventRepository
): MyListingsHomeNavigationUseCase {

    override suspend fun invoke() {
        eventRepository.send(Event(NavigateToSavedListings, ObservationLocation.SRP))
    }
}
