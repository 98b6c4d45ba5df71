/*
 * Wraps a single description string that may be null.
 */
package com.belvelix.ldplib.model

data class DescriptionCardModel(val description: String?)
