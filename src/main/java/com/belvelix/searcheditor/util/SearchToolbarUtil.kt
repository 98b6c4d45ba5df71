package com.belvelix.searcheditor.util

import android.content.res.Resources
import com.belvelix.searcheditor.R

/**
 * Texts the search toolbar shows for an MLS id search: the prefix, and the prefix followed by
 * the id.
 */
object SearchToolbarUtil {

    @JvmStatic
    fun getMlsPrefix(resources: Resources): String = resources.getString(R.string.mlsid_prefix)

    @JvmStatic
    fun getFormattedMlsString(resources: Resources, mlsId: String?): String =
        getMlsPrefix(resources) + " " + (mlsId ?: "")
}
