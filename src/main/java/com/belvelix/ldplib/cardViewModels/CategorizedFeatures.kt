package com.belvelix.ldplib.cardViewModels

/**
 * Pairs a category label with the feature strings listed under it.
 */
data class CategorizedFeatures(val category: String, val features: List<String>)
