/*
 * Bridge through which a spinner receives min and max `SelectorEnum` values and fetches its option
 * strings by tag.
 */
package com.belvelix.searcheditor.ui

import com.belvelix.realtor_core.javalib.model.domain.enums.SelectorEnum

interface ISpinnerBridge {
    fun setMinData(min: SelectorEnum)
    fun setMaxData(max: SelectorEnum)

    fun getDataList(tag: String): List<String>
}
