/*
 * Offers two URL operations: replacing the file extension with a listed image type, and rewriting
 * a recognized image URL to a named size through UrlHelper, returned with its parsed parts.
 */
package org.garvito

object RdcpixLib {
    fun toImageUrlWithExtension(url: String, extension: String): String {
        val match = UrlHelper.matchUrl(url, Constants.genericUrlPattern)
        // An unlisted extension, or no dot after the last slash, returns the URL unchanged.
        return if (match != null && extension in Constants.originalImageExtensions) {
            "${match.groupValues[1]}.${extension}"
        } else {
            url
        }
    }

    /**
     * Any failed step (an unknown format, no match, or a size key missing from
     * Constants.imageSizes) returns the input URL paired with null.
     */
    fun resolveSizeVariant(url: String, size: String): Pair<String, Any?> {
        val urlFormat = UrlHelper.detectUrlFormat(url)
        val urlPattern = UrlHelper.getPatternForFormat(urlFormat) ?: return Pair(url, null)
        val match = UrlHelper.matchUrl(url, urlPattern)
            ?: return Pair(url, null)
        val sizeParam = Constants.imageSizes[size] ?: return Pair(url, null)
        return UrlHelper.resolveSizedUrl(match, sizeParam, url, urlPattern)
    }
}
