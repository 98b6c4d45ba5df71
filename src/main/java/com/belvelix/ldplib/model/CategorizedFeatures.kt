/*
 * Pairs a category name with its list of generically typed features.
 */
package com.belvelix.ldplib.model

data class CategorizedFeatures<T>(
val category: String,
val features: List<T>
)
