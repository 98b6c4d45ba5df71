/*
 * Holds section header data: an optional address, three flags, and a title that is the only
 * mutable field.
 */
package com.belvelix.realtor.common.ui.components.uimodels

data class SectionHeaderModel(
    val addressLine: String?,
    val upnestElegible: Boolean,
    val shouldIncludeLtkBranding: Boolean,
    var title: String? = "",
    val isBuiltByPdp: Boolean
)
