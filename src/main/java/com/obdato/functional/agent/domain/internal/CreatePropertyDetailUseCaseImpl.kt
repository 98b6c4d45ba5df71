package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.domain.usecase.CreatePropertyDetailUseCase
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

/**
 * A use case formats given property parameters into single property detail string.
 */
class CreatePropertyDetailUseCaseImpl @Inject constructor() : CreatePropertyDetailUseCase {
    private val integerFormat = NumberFormat.getIntegerInstance(Locale.US)
    /**
     * Baths are truncated to one decimal: 2.75 shows "2.7" and 3.0 shows "3".
     */
    private val decimalFormat = NumberFormat.getNumberInstance(Locale.US).apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 1
        roundingMode = RoundingMode.DOWN
    }

    /**
     * Creates a property detail string based on the given [RmnPropertyInfo].
     *
     * @param propertyInfo The property information to create the property detail from.
     * @return A [Flow] of [String] representing the property detail.
     */
    override fun createPropertyDetail(propertyInfo: RmnPropertyInfo): Flow<String> = buildList {
        // Null fields are left out. Example: 3, 2.5, 1800 gives "3 beds • 2.5 baths • 1,800 sqft".
        // All null emits an empty string.
        if (propertyInfo.beds != null) {
            add("${propertyInfo.beds} beds")
        }
        if (propertyInfo.baths != null) {
            add("${decimalFormat.format(propertyInfo.baths.toBigDecimal())} baths")
        }
        if (propertyInfo.squareFeet != null) {
            add("${integerFormat.format(propertyInfo.squareFeet)} sqft")
        }
    }.joinToString(" • ").let { flowOf(it) }
}
