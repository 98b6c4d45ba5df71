/*
 * Formats one Date as a one-element flow of day-of-week, month and day text, for example "Tue, Mar
 * 5", in the device's default locale.
 */
package com.obdato.tours.domain.usecase.internal

import com.obdato.tours.domain.usecase.FormatTourDateUseCase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal class FormatTourDateUseCaseImpl @Inject constructor() : FormatTourDateUseCase {
    override fun formatDate(date: Date): Flow<String> = flowOf(date)
        .distinctUntilChanged()
        .map { date ->
            SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(date)
        }.catch {
            // If formatting throws, the flow emits this fixed text instead of failing.
            emit("Invalid Date")
        }
}
