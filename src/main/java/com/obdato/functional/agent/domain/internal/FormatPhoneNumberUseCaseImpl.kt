/*
 * Turns a raw phone string into digits only, or into "number,extension" digits when the text holds
 * an extension marker, and emits that as a one-value flow from invoke.
 */
package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.domain.usecase.FormatPhoneNumberUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOf
import java.util.Locale

internal class FormatPhoneNumberUseCaseImpl @Inject constructor() : FormatPhoneNumberUseCase {
    override fun invoke(phoneNumber: String) = flowOf(
        phoneNumber.formatWithExtension()
    )

    private fun String.extractDigits(): String = filter { it.isDigit() }

    // Yields "<number digits>,<extension digits>" when an extension marker is present
    private fun String.formatWithExtension(): String {
        val extIndicators = listOf("ext", "ext.")
        val lowerInput = lowercase()
        // find returns the first marker in list order that occurs anywhere in the lowercased text;
        // null means there is no extension.
        val extIndicator = extIndicators.find { lowerInput.contains(it) }

        return if (!extIndicator.isNullOrEmpty()) {
            // With limit 2, only the first marker occurrence splits the text. For example,
            // "555-1234 Ext. 89" becomes "555-1234 " and ". 89", which gives "5551234,89".
            val parts = lowerInput.split(extIndicator, limit = 2)
            val phonePart = parts[0].extractDigits()
            val extensionPart = parts.getOrNull(1)?.extractDigits().orEmpty()

            "$phonePart,$extensionPart"
        } else {
            extractDigits()
        }
    }
}
