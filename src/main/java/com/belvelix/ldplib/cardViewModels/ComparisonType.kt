/*
 * A closed set of four singleton comparison kinds, so a when over it can be exhaustive without an
 * else branch.
 */
package com.belvelix.ldplib.cardViewModels

sealed class ComparisonType {
    object PRICE : ComparisonType()

    object SQFT : ComparisonType()

    object LOT : ComparisonType()

    object AGE : ComparisonType()
}
