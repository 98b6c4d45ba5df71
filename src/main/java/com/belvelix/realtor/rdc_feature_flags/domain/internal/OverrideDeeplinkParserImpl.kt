/*
 * Builds and reads deep links that carry a list of experiment overrides in one query parameter on
 * a fixed scheme and host. createDeeplink turns the list into JSON with the injected Gson, then
 * tries Deflate plus URL-safe Base64, and falls back to plain URL-encoded JSON if compression
 * throws CompressionException. parseDeeplink undoes either form: it tries the compressed decoding
 * first and uses URL decoding only when that gives null. The Gson instance is the only state, so
 * calls need no particular order.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.di.ExperimentationGson
import com.belvelix.realtor.rdc_feature_flags.domain.OverrideDeeplinkParser
import com.belvelix.realtor_core.utils.CompressionException
import com.belvelix.realtor_core.utils.CompressionUtils
import java.net.URLDecoder
import java.net.URLEncoder
import javax.inject.Inject

internal class OverrideDeeplinkParserImpl @Inject constructor(
  @ExperimentationGson
  private val gson: Gson
): OverrideDeeplinkParser {

  override fun createDeeplink(experimentList: List<ExperimentData>): Uri {
    return try {
      createCompressedDeeplink(experimentList)
    } catch (e: CompressionException) {
      createLegacyDeeplink(experimentList)
    }
  }

  override fun isOverrideDeeplink(deeplink: Uri?): Boolean {
    // Only the host is checked, ignoring case, and the scheme is not. A null Uri or null host
    // makes the safe call yield null, and Kotlin's nullable equals then returns false.
    return deeplink?.host.equals(OVERRIDE_HOST, ignoreCase = true)
  }

  override fun parseDeeplink(deeplink: Uri?): List<ExperimentData>? {
    // Gives null when the Uri is null or has no overrides parameter, and an empty list when the
    // parameter is present but empty. Otherwise it gives the parsers' result, which is null if
    // both formats fail.
    val overrides = deeplink?.getQueryParameter(OVERRIDES_PARAM_NAME) ?: return null
    if (overrides.isEmpty()) return emptyList()

    return parseOverridesString(overrides)
  }

  // Uses Deflate and Base64 for compression by default
  private fun createCompressedDeeplink(experimentList: List<ExperimentData>): Uri {
    val experimentJson = gson.toJson(experimentList)
    val compressedBytes = CompressionUtils.compressDeflate(experimentJson)
    val base64Encoded = CompressionUtils.encodeBase64Url(compressedBytes)

    return Uri.Builder()
      .scheme(OVERRIDE_SCHEME)
      .authority(OVERRIDE_HOST)
      .appendQueryParameter(OVERRIDES_PARAM_NAME, base64Encoded)
      .build()
  }

  // will still allow URLEncoder change in case compression failure
  private fun createLegacyDeeplink(experimentList: List<ExperimentData>): Uri {
    // Uri.Builder encodes the value again when appending it, so getQueryParameter strips only that
    // outer layer. parseLegacyFormat then still receives URL-encoded JSON to decode.
    val experimentJson = URLEncoder.encode(gson.toJson(experimentList), UTF_8)

    return Uri.Builder()
      .scheme(OVERRIDE_SCHEME)
      .authority(OVERRIDE_HOST)
      .appendQueryParameter(OVERRIDES_PARAM_NAME, experimentJson)
      .build()
  }

  // First attempts to parse the compressed format, then will attempt to parse the legacy format.
  private fun parseOverridesString(overrides: String): List<ExperimentData>? {
    // Each parser turns any exception into null, so a string that is not valid Base64 or Deflate
    // data falls through to the legacy path.
    return parseCompressedFormat(overrides) ?: parseLegacyFormat(overrides)
  }

  private fun parseCompressedFormat(overrides: String): List<ExperimentData>? {
    return try {
      val compressedBytes = CompressionUtils.decodeBase64Url(overrides)
      val jsonString = CompressionUtils.decompressDeflate(compressedBytes)
      // The anonymous TypeToken subclass keeps the generic List<ExperimentData> type, so Gson
      // builds typed elements rather than generic maps.
      val listType = object: TypeToken<List<ExperimentData>>() {}.type
      gson.fromJson(jsonString, listType)
    } catch (e: Exception) {
      null
    }
  }

  private fun parseLegacyFormat(overrides: String): List<ExperimentData>? {
    return try {
      // URLDecoder also turns '+' into a space, matching how URLEncoder wrote spaces in
      // createLegacyDeeplink.
      val decodedOverrides = java.net.URLDecoder.decode(overrides, UTF_8)
      val listType = object: TypeToken<List<ExperimentData>>() {}.type
      gson.fromJson(decodedOverrides, listType)
    } catch (e: Exception) {
      null
    }
  }

  private companion object {
    const val OVERRIDE_SCHEME = "move-rdc"
    const val OVERRIDE_HOST = "remoteConfigOverride"
    const val OVERRIDES_PARAM_NAME = "overrides"
    const val UTF_8 = "UTF-8"
  }
}
