/*
 * City and state pair with value equality, nested in other search parameters.
 */
package com.belvelix.realtor.functional.navigation.params

data class DomZipSearchParameter(
        val city: String,
        val state: String
)
