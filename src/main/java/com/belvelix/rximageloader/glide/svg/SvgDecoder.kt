/*
 * Lets Glide decode SVG streams. handles checks whether the first ten characters read are an svg
 * opening tag with an xmlns attribute. decode then parses the stream into an SVG and can resize
 * the document to the requested target size. The per-request setDimensionsByDefault option
 * controls that resizing and defaults to true.
 */
package com.belvelix.rximageloader.glide.svg

import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.request.target.Target
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import com.belvelix.realtor.logger.RealtorLog
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream

/**
 * Decodes SVG documents from an [InputStream].
 */
class SvgDecoder : ResourceDecoder<InputStream, SVG> {

    @Throws(IOException::class)
    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
        // A missing option falls back to true, which matches the option's own default.
        val setDimensionsByDefault = options.get<Boolean>(SvgDecoder.setDimensionsByDefault) ?: true
        try {
            val svg = SVG.getFromInputStream(source)
            if (setDimensionsByDefault) {
                // SIZE_ORIGINAL means no size was requested, so the SVG keeps its own width. For
                // example, a width of 200 sets the document width to 200f.
                if (width != Target.SIZE_ORIGINAL) {
                    svg.setDocumentWidth(width.toFloat())
                }

                if (height != Target.SIZE_ORIGINAL) {
                    svg.setDocumentHeight(height.toFloat())
                }
            }
            return SimpleResource(svg)
        } catch (ex: SVGParseException) {
            // Parse errors are wrapped in IOException, the declared failure type, then logged and
            // rethrown.
            val exception = IOException("Unable to load SVG from stream", ex)
            RealtorLog.e(exception)
            throw exception
        }

    }

    @Throws(IOException::class)
    override fun handles(source: InputStream, options: Options): Boolean {
        return try {
            // Ten is exactly the length of the "<svg xmlns" prefix compared below, and the mark
            // limit is one more than that.
            val preLimit = 10
            val builder = StringBuilder()

            var b: Int
            source.let {
                val bufferedStream = BufferedInputStream(it)
                val mark = preLimit + 1

                bufferedStream.mark(mark)
                b = bufferedStream.read()

                // Reading stops at end of stream or after ten bytes, and each byte is cast
                // straight to a Char.
                while (b != -1 && builder.length < preLimit) {
                    builder.append(b.toChar())
                    b = bufferedStream.read()
                }

                bufferedStream.reset()
            }
            "<svg xmlns" == "$builder"
        } catch (e: IOException) {
            // A read failure is logged and treated as not an SVG instead of being propagated.
            RealtorLog.e(e)
            false
        }
    }

    companion object {

        /**
         * A memory option keyed SET_DIMENSIONS_BY_DEFAULT with a default of TRUE. Set it to false
         * to keep the SVG's own size.
         */
        @JvmField
        val setDimensionsByDefault = Option.memory<Boolean>("SET_DIMENSIONS_BY_DEFAULT", java.lang.Boolean.TRUE)
    }
}
