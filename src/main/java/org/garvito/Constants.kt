package org.garvito

object Constants {
    /**
     * Keep these values equal to the literal format strings written by UrlHelper.parseUrlInfo.
     */
    val urlFormats = mapOf(
        "NEW" to "new",
        "OLD" to "old",
        "LEGACY" to "legacy",
        "UNKNOWN" to "unknown"
    )

    /**
     * Keys are what callers pass to resolveSizeVariant. Values replace the existing size letter in
     * the rebuilt URL.
     */
    val imageSizes = mapOf(
        "RAW" to "r",
        "IMG_SIZE_S" to "rd-w480_h360",
        "IMG_SIZE_M" to "rd-w640_h480",
        "IMG_SIZE_L" to "rd-w1024_h768",
        "IMG_SIZE_XL" to "rd-w1920_h1080",
        "IMG_SIZE_M_X2" to "rd-w1280_h960",
        "IMG_SIZE_L_X2" to "rd-w2048_h1536",
        "IMG_SIZE_XL_X2" to "rd-w3840_h2160",
        "IMG_SIZE_XS_40" to "rd-w40_h40",
        "IMG_SIZE_XS_60" to "rd-w60_h60",
        "AGENT_USER_PROFILE" to "rd-w1024_h1024"
    )

    /**
     * Checked case-sensitively, so "JPG" is rejected.
     */
    val originalImageExtensions = setOf("jpg", "jpeg", "png", "svg", "webp")

    // Regular expressions
    val newUrlPattern =
        Regex("""(?<protocol>https?)://([\w.-]+)/([\w\d]+)-(\w)(\d+)[roxtmls]?([roxtmls])(?:d?[_-]?([\w\d_-]*))?\.(\w+)""", RegexOption.IGNORE_CASE)
    /**
     * UrlHelper reads these three patterns by group index, and the named groups count too. Adding
     * or removing a capturing group shifts every index it uses.
     */
    val oldUrlPattern =
        Regex("""(?<protocol>https?)://([\w.-]+)/(\d+)/(?:[\w\d]+/)?([\w\d]+)-(\w)(\d+)[roxtmls]?([roxtmls])(?:d?[_-]?([\w\d_-]*))?\.(?<filetype>\w+)""", RegexOption.IGNORE_CASE)
    val versionedUrlPattern =
        Regex("""(?<protocol>https?)://([\w.-]+)/(v\d+)/(?:[\w\d]+/)?([\w\d]+)-(\w)(\d+)[roxtmls]?([roxtmls])(?:d?[_-]?([\w\d_-]*))?\.(?<filetype>\w+)""", RegexOption.IGNORE_CASE)
    /**
     * The prefix is greedy, so the split falls at the last dot in the whole string, including any
     * query text. No slash may follow that dot, so a dot in the host or a folder is not taken.
     */
    val genericUrlPattern =
        Regex("""(?<prefix>.*)\.(?<filetype>[^./]+)$""", RegexOption.IGNORE_CASE)

}
