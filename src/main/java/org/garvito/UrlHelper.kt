/*
 * Rewrites the size part of image URLs in three layouts: new, versioned and old. The format string
 * is detected first and mapped back to its pattern, and the URL is matched against it. That same
 * pattern object then picks the info class in parseUrlInfo and the rebuild template in
 * buildSizedUrl. Both choices compare against the Constants patterns, so any other Regex gives
 * null info or the unchanged URL.
 */
package org.garvito

object UrlHelper {
    /**
     * Uses find, so the match may start and end anywhere in the string.
     */
    fun matchUrl(url: String, urlPattern: Regex): MatchResult? {
        return urlPattern.find(url)
    }

    /**
     * Group numbers include the named groups. In the new pattern, 3 is the name before the dash, 4
     * one character, 5 its digits and 8 the extension. The old and versioned patterns add a folder
     * as group 3, which shifts each of these up by one.
     */
    fun parseUrlInfo(match: MatchResult, urlPattern: Regex): Any? {
        return when (urlPattern) {
            Constants.newUrlPattern -> NewUrlInfo(
                hostName = match.groupValues[2],
                checkSum = match.groupValues[5],
                entityKey = match.groupValues[3],
                hashKey = null,
                sourceType = match.groupValues[4],
                sequence = null,
                fileType = match.groupValues[8],
                format = "new"
            )
            Constants.oldUrlPattern -> OldUrlInfo(
                hostName = match.groupValues[2],
                checkSum = match.groupValues[3],
                entityKey = match.groupValues[4],
                hashKey = null,
                sourceType = match.groupValues[5],
                sequence = match.groupValues[6],
                fileType = match.groupValues[9],
                format = "old"
            )
            Constants.versionedUrlPattern -> LegacyUrlInfo(
                hostName = match.groupValues[2],
                checkSum = null,
                entityKey = null,
                hashKey = match.groupValues[4],
                sourceType = match.groupValues[5],
                sequence = match.groupValues[6],
                fileType = match.groupValues[9],
                format = "legacy"
            )
            else -> null
        }
    }

    /**
     * Returns the URL unchanged with null info when parseUrlInfo does not recognize the pattern.
     */
    fun resolveSizedUrl(match: MatchResult, size: String, url: String, urlPattern: Regex): Pair<String, Any?> {
        val urlInfo = parseUrlInfo(match, urlPattern)
            ?: return Pair(url, null)
        return Pair(buildSizedUrl(url, size, urlPattern), urlInfo)
    }

    /**
     * Tries new, then versioned, then old, and returns the first format whose pattern occurs in
     * href.
     */
    fun detectUrlFormat(href: String): String {
        return when {
            Constants.newUrlPattern.containsMatchIn(href) -> Constants.urlFormats["NEW"] ?: "unknown"
            Constants.versionedUrlPattern.containsMatchIn(href) -> Constants.urlFormats["LEGACY"] ?: "unknown"
            Constants.oldUrlPattern.containsMatchIn(href) -> Constants.urlFormats["OLD"] ?: "unknown"
            else -> Constants.urlFormats["UNKNOWN"] ?: "unknown"
        }
    }

    fun getPatternForFormat(urlFormat: String): Regex? {
        return when (urlFormat) {
            Constants.urlFormats["NEW"] -> Constants.newUrlPattern
            Constants.urlFormats["OLD"] -> Constants.oldUrlPattern
            Constants.urlFormats["LEGACY"] -> Constants.versionedUrlPattern
            else -> null
        }
    }

    fun buildSizedUrl(url: String, sizeParam: String, urlPattern: Regex): String {
        val match = matchUrl(url, urlPattern)
        match?.let { m ->
            return when (urlPattern) {
                Constants.newUrlPattern -> {
                    "${m.groupValues[1]}://${m.groupValues[2]}/${m.groupValues[3]}-${m.groupValues[4]}${m.groupValues[5]}${sizeParam}.${m.groupValues[8]}"
                }
                Constants.oldUrlPattern -> {
                    "${m.groupValues[1]}://${m.groupValues[2]}/${m.groupValues[3]}/${m.groupValues[4]}-${m.groupValues[5]}${m.groupValues[6]}${sizeParam}.${m.groupValues[9]}"
                }
                Constants.versionedUrlPattern -> {
                    "${m.groupValues[1]}://${m.groupValues[2]}/v01/${m.groupValues[4]}-${m.groupValues[5]}${m.groupValues[6]}${sizeParam}.${m.groupValues[9]}"
                }
                else -> url
            }
        }
        return url
    }

}
