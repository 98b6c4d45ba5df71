/*
 * Holds a dropdown's hint text and its option list, serializable together.
 */
package com.belvelix.ldplib.domain.model

import java.io.Serializable

data class ConsumerIntentFormDropdownModel(
    val hint: String,
    val dropdownList: List<String>
): Serializable
