package com.belvelix.ldplib.model

/**
 * One virtual tour of a home, as the new-homes tour use cases read it: a self-guided tour is the
 * entry whose [type] is "self_tour".
 */
data class HomeVirtualTour(
    val url: String,
    val type: String,
    val description: String,
)
