/*
 * Holds one nullable logo string for a builder advertiser entry.
 */
package com.obdato.functional.cdp.data.model

data class BuilderAdvertiserData(
    val logo: String?,
)
