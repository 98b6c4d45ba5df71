/*
 * Converts between override deeplinks and lists of ExperimentData in both directions, and tells
 * whether a Uri is such a deeplink.
 */
package com.belvelix.realtor.rdc_feature_flags.domain

import android.net.Uri

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import java.io.UnsupportedEncodingException

interface OverrideDeeplinkParser {
    fun parseDeeplink(deeplink: Uri?): List<ExperimentData>?
    @Throws(UnsupportedEncodingException::class)
    fun createDeeplink(experimentList: List<ExperimentData>): Uri
    fun isOverrideDeeplink(deeplink: Uri?): Boolean
}
