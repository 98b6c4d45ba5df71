/*
 * Contract turning a tour Date into a Flow of display text.
 */
package com.obdato.tours.domain.usecase

import kotlinx.coroutines.flow.Flow
import java.util.Date

interface FormatTourDateUseCase {
    fun formatDate(date: Date): Flow<String>
}
