/*
 * Groups a builder's ids, link, logo and name; every field, including both ids, is nullable.
 */
package com.obdato.functional.cdp.data.model

import com.obdato.functional.ldp.data.model.LogoData

data class BuilderData(
    val builderId: String?,
    val href: String?,
    val logo: LogoData?,
    val name: String?,
    val sourceBuilderId: String?,
)
