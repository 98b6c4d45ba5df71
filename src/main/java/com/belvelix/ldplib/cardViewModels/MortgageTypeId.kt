/*
 * Enumerates fixed-term and ARM mortgage type identifiers; declaration order sets each ordinal.
 */
package com.belvelix.ldplib.cardViewModels

enum class MortgageTypeId {
    FIXED_30,
    FIXED_30_FHA,
    FIXED_30_VA,
    FIXED_20,
    FIXED_15,
    FIXED_10,
    ARM_71,
    ARM_51;

}
