/*
 * Holds a photo URL string together with a cache File as one value.
 */
package com.belvelix.flutterlib.embedded.feature.pcx

import java.io.File

data class DownloadPropertyImageArgs(
    val photoUrl: String,
    val cacheFile: File,
)
