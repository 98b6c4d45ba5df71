/*
 * Enumerates mortgage kinds, each with a private term in years. Both ARM entries hold 30.
 */
package com.belvelix.ldplib.domain.model

enum class MortgageType(private val years: Int) {
    FIXED_30(30),
    FIXED_30_FHA(30),
    FIXED_30_VA(30),
    FIXED_20(20),
    FIXED_15(15),
    FIXED_10(10),
    ARM_71(30),
    ARM_51(30),
}
