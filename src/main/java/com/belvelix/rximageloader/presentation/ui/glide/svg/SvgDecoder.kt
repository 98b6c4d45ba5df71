/*
 * Glide decoder that recognises SVG streams by sniffing their first bytes and parses them with
 * AndroidSVG. handles reads at most 1024 bytes through a marked BufferedInputStream and resets it,
 * then tests the lowercased, trimmed text for an SVG signature. Any exception there is logged and
 * reported as false rather than thrown. decode parses the whole stream and, unless the
 * SET_DIMENSIONS_BY_DEFAULT option is false, forces the document size to the requested target
 * size. Parse failures are rethrown as IOException.
 */
package com.belvelix.rximageloader.presentation.ui.glide.svg

import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import com.belvelix.realtor.logger.RealtorLog

import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream

class SvgDecoder : ResourceDecoder<InputStream, SVG> {

    override fun handles(source: InputStream, options: Options): Boolean {
        try {
            val bufferedStream = BufferedInputStream(source)
            bufferedStream.mark(1024)

            val header = ByteArray(1024)
            val bytesRead = bufferedStream.read(header)
            bufferedStream.reset()

            if (bytesRead <= 0) return false

            // Decoded with the platform default charset. Example: "  <?XML version="1.0"?>\n<svg
            // ..." trims and lowercases to start with "<?xml" and contains "<svg", so it is
            // accepted; an svg tag beyond byte 1024 is not seen.
            val headerString = String(header, 0, bytesRead).lowercase().trim()

            // Check common SVG file signatures
            val isSvg = headerString.startsWith("<svg") ||
                    (headerString.startsWith("<?xml") && headerString.contains("<svg"))

            return isSvg

        } catch (e: IOException) {
            RealtorLog.e(e)
            return false
        } catch (e: Exception) {
            RealtorLog.e(e)
            return false
        }
    }
    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
        val shouldSetDimensions = options.get(SET_DIMENSIONS_BY_DEFAULT_OPTION) ?: true
        try {
            val svg = SVG.getFromInputStream(source)
            if (shouldSetDimensions) {
                // Integer.MIN_VALUE is the size Glide passes for original size, so that dimension
                // keeps the SVG's own value.
                if (width != Integer.MIN_VALUE) {
                    svg.setDocumentWidth(width.toFloat())
                }
                if (height != Integer.MIN_VALUE) {
                    svg.setDocumentHeight(height.toFloat())
                }
            }
            return SimpleResource(svg)
        } catch (ex: SVGParseException) {
            // Wrapped because ResourceDecoder.decode declares IOException, which Glide treats as a
            // failed load.
            val wrappedEx = IOException("Unable to load SVG from stream", ex)
            RealtorLog.e(wrappedEx)
            throw wrappedEx
        }
    }


    companion object {
        /**
         * Memory-only option with default true, so decode sizes documents unless a request sets it
         * to false.
         */
        @JvmField
        val SET_DIMENSIONS_BY_DEFAULT_OPTION: Option<Boolean> =
            Option.memory("SET_DIMENSIONS_BY_DEFAULT", true)
    }
}
