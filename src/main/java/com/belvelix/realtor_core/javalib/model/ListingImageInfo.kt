package com.belvelix.realtor_core.javalib.model

import org.garvito.RdcpixLib
import java.io.Serializable

/**
 * Image of a listing. The size variants are derived from the stored url on each read, so a later
 * setUseHighRes applies to existing instances too. The sizing follows
 * com.belvelix.realtorlib.listing.ListingImageInfo.
 */
data class ListingImageInfo(val url: String?) : Serializable {

    val thumbUrl: String?
        get() = makeThumbUrl(url)

    val mediumUrl: String?
        get() = makeMediumUrl(url)

    val largeUrl: String?
        get() = makeLargeUrl(url)

    companion object {
        private const val serialVersionUID = 1L

        /** A size token such as "od-w480_h320_q60_r1" just before the file extension. */
        private val SIZE_SUFFIX = Regex("[a-z]{2}-w\\d+_h\\d+[^/]*\\.\\w+$")

        /** Process-wide: every size url built after this is set follows it. */
        @Volatile
        private var highResImage = false

        @JvmStatic
        fun setUseHighRes(flag: Boolean) {
            highResImage = flag
        }

        @JvmStatic
        fun <T : String?> makeThumbUrl(imageUrl: T): T =
            makeSizedUrl(imageUrl, if (highResImage) "od-w232_h166_q80_r1" else "od-w116_h83_q60_r1")

        @JvmStatic
        fun <T : String?> makeMediumUrl(imageUrl: T): T =
            makeSizedUrl(imageUrl, if (highResImage) "od-w584_h432_q80_r1" else "od-w292_h216_q60_r1")

        @JvmStatic
        fun <T : String?> makeLargeUrl(imageUrl: T): T =
            makeSizedUrl(imageUrl, if (highResImage) "od-w960_h640_q80_r1" else "od-w480_h320_q60_r1")

        /**
         * The 1080p (1920x1080) variant of a listing image url, sized by RdcpixLib; a url it
         * cannot read comes back unchanged.
         */
        @JvmStatic
        fun make1080pUrl(imageUrl: String): String = RdcpixLib.resolveSizeVariant(imageUrl, "IMG_SIZE_XL").first

        /** True when the url already names a size, so it is used as it is. */
        @JvmStatic
        fun hasSizeSuffix(url: String?): Boolean = url != null && SIZE_SUFFIX.containsMatchIn(url)

        /**
         * Only urls on the listing image host are sized: the one character just before the last
         * dot is replaced by the size token. Other urls and null come back unchanged, so a
         * non-null url gives a non-null one.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T : String?> makeSizedUrl(imageUrl: T, size: String): T {
            if (imageUrl == null || !imageUrl.contains("rdcpix.com")) return imageUrl
            val dot = imageUrl.lastIndexOf('.')
            if (dot < 1) return imageUrl
            return (imageUrl.substring(0, dot - 1) + size + imageUrl.substring(dot)) as T
        }
    }
}
