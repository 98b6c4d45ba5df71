package com.belvelix.realtor.common.ui.utils

/**
 * True only if at least one entry is non-empty and not a video URL. A null list gives false.
 */
fun List<String?>?.isGlobeTour(): Boolean =
    this?.any {
        !it.isNullOrEmpty() && !it.isURLVideo()
    } ?: false

/**
 * [isSomeURLVideo] returns true if the img is video type (youtube/vimeo type)
 */
fun List<String?>?.isSomeURLVideo(): Boolean =
    this?.any {
        it.isURLVideo()
    } ?: false

/**
 * A plain substring test, so any URL containing "youtu" or "vimeo" counts. Null gives false.
 */
fun String?.isURLVideo(): Boolean = (this?.contains("youtu") ?: false) or (this?.contains("vimeo") ?: false)
