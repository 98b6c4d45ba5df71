/*
 * Serializable hint and option list that back one form dropdown.
 */
package com.belvelix.ldplib.cardViewModels

import java.io.Serializable

data class ConsumerIntentFormDropdownModel(
    val hint: String,
    val dropdownList: List<String>
) : Serializable
