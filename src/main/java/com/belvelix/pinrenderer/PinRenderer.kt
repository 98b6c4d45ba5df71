/*
 * Renders map pin bitmaps through one reusable builder per renderer, guarded by a reentrant lock.
 * A caller takes the builder with lock(), sets colour, stroke, text, icon, drop and size on it,
 * and must finish with draw(). draw() measures the body around the content, draws into a bitmap
 * from the given provider and unlocks even if drawing throws. A lock() without its draw() leaves
 * the renderer held and blocks every other thread that asks for it.
 */
package com.belvelix.pinrenderer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.Gravity
import java.util.concurrent.locks.ReentrantLock

/**
 * Draws one kind of map pin: a rounded body filled with the pin colour, with optional stroke,
 * text, a drawable left of the text and a drop drawable hung below the body. [lock] hands out a
 * builder for one pin; [PinBuilder.draw] renders it into a bitmap of the given provider and
 * releases the renderer for the next pin.
 *
 * @param widthPx  the body width of a pin without text (for example a simple pin)
 * @param heightPx the body height of a pin without text; text pins are at least this tall
 * @param anchorU  horizontal anchor of the drawn pin, as a fraction of its width
 * @param anchorV  vertical anchor of the drawn pin, as a fraction of its height
 */
class PinRenderer(
    context: Context,
    private val widthPx: Int,
    private val heightPx: Int,
    @JvmField val anchorU: Float,
    @JvmField val anchorV: Float
) {
    /**
     * At density 2, 6 dp of padding is 12 px and the 1.5 dp stroke is 3 px.
     */
    private val density = context.resources.displayMetrics.density
    private val paddingPx = Math.round(PADDING_DP * density)
    private val strokeWidthPx = STROKE_DP * density
    private val lock = ReentrantLock()
    /**
     * One builder is shared by all callers; the lock keeps two pins from setting it at once.
     */
    private val builder = PinBuilder()

    /**
     * Waits until no other pin of this renderer is being drawn and returns the builder, reset.
     */
    fun lock(): PinBuilder {
        lock.lock()
        // Clearing after the lock is taken drops every setting of the previous pin.
        builder.reset()
        return builder
    }

    inner class PinBuilder internal constructor() {
        private var pinColor = Color.WHITE
        private var strokeColor: Int? = null
        private var text: CharSequence? = null
        private var textColor = Color.BLACK
        private var textSize = 0f
        private var maxLines = 1
        private var gravity = Gravity.CENTER
        private var typeface: Typeface? = null
        private var compoundDrawable: Drawable? = null
        private var pinDropDrawable: Drawable? = null
        private var sizeMultiplier = 1f
        private var width = 0
        private var height = 0

        internal fun reset() {
            pinColor = Color.WHITE
            strokeColor = null
            text = null
            textColor = Color.BLACK
            textSize = 0f
            maxLines = 1
            gravity = Gravity.CENTER
            typeface = null
            compoundDrawable = null
            pinDropDrawable = null
            sizeMultiplier = 1f
            // Size goes back to the constructor values, so setSize lasts for one pin only.
            width = widthPx
            height = heightPx
        }

        fun setPinColor(color: Int): PinBuilder = apply { pinColor = color }

        fun setStrokeColor(color: Int): PinBuilder = apply { strokeColor = color }

        /**
         * @param maxLines 0 for no limit
         */
        @JvmOverloads
        fun setText(
            text: CharSequence?,
            color: Int,
            size: Float,
            maxLines: Int,
            gravity: Int,
            typeface: Typeface? = null
        ): PinBuilder = apply {
            this.text = text
            this.textColor = color
            this.textSize = size
            this.maxLines = maxLines
            this.gravity = gravity
            this.typeface = typeface
        }

        fun setCompoundDrawable(drawable: Drawable?): PinBuilder = apply { compoundDrawable = drawable }

        fun setPinDropDrawable(drawable: Drawable?): PinBuilder = apply { pinDropDrawable = drawable }

        fun setSizeMultiplier(multiplier: Float): PinBuilder = apply { sizeMultiplier = multiplier }

        fun setSize(width: Int, height: Int): PinBuilder = apply {
            this.width = width
            this.height = height
        }

        /**
         * Renders the pin into a bitmap from [provider] and unlocks the renderer.
         */
        fun draw(provider: BitmapProvider): Bitmap {
            try {
                return render(provider)
            } finally {
                lock.unlock()
            }
        }

        private fun render(provider: BitmapProvider): Bitmap {
            // Null or empty text draws no text and leaves the body at its base size unless an icon
            // is set.
            val textLayout = text?.takeIf { it.isNotEmpty() }?.let { buildLayout(it) }
            val icon = compoundDrawable
            // An icon without an intrinsic size is drawn as a square the size of the text.
            val iconWidth = icon?.let { intrinsicOr(it.intrinsicWidth, textSize) } ?: 0
            val iconHeight = icon?.let { intrinsicOr(it.intrinsicHeight, textSize) } ?: 0

            // sizeMultiplier scales the base size: 40 px at 1.5 gives 60 px.
            var bodyWidth = Math.round(width * sizeMultiplier)
            var bodyHeight = Math.round(height * sizeMultiplier)
            if (textLayout != null || icon != null) {
                val gap = if (textLayout != null && icon != null) paddingPx / 2 else 0
                val contentWidth = iconWidth + gap + (textLayout?.width ?: 0)
                val contentHeight = maxOf(iconHeight, textLayout?.height ?: 0)
                // Content can only widen or heighten the body. With 12 px padding and 50 x 20 px
                // text, a 40 x 40 body becomes 74 x 40, since width adds padding on both sides and
                // height adds it once.
                bodyWidth = maxOf(bodyWidth, contentWidth + 2 * paddingPx)
                bodyHeight = maxOf(bodyHeight, contentHeight + paddingPx)
            }
            // Keeps both sides at least 1 px, as a bitmap cannot be zero-sized.
            bodyWidth = maxOf(bodyWidth, 1)
            bodyHeight = maxOf(bodyHeight, 1)

            val drop = pinDropDrawable
            // A drop without an intrinsic size gets half the body height in each direction.
            val dropWidth = drop?.let { intrinsicOr(it.intrinsicWidth, bodyHeight / 2f) } ?: 0
            val dropHeight = drop?.let { intrinsicOr(it.intrinsicHeight, bodyHeight / 2f) } ?: 0
            val bitmapWidth = maxOf(bodyWidth, dropWidth)
            val bitmapHeight = bodyHeight + dropHeight

            val bitmap = provider.getBitmap(bitmapWidth, bitmapHeight)
            // Bitmaps from a pool may still hold an earlier pin, so each one is cleared first.
            bitmap.eraseColor(Color.TRANSPARENT)
            val canvas = Canvas(bitmap)

            // Centres the body over a drop that is wider than it.
            val left = (bitmapWidth - bodyWidth) / 2f
            val body = RectF(left, 0f, left + bodyWidth, bodyHeight.toFloat())
            // Half the shorter side fully rounds the ends, so a square body becomes a circle.
            val radius = minOf(bodyWidth, bodyHeight) / 2f
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.style = Paint.Style.FILL
            paint.color = pinColor
            canvas.drawRoundRect(body, radius, radius, paint)
            strokeColor?.let {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = strokeWidthPx
                paint.color = it
                // Insetting by half the stroke width keeps the whole stroke inside the body and
                // the bitmap.
                val half = strokeWidthPx / 2
                canvas.drawRoundRect(
                    RectF(body.left + half, body.top + half, body.right - half, body.bottom - half),
                    radius, radius, paint
                )
            }

            // Repeats the measuring step's gap and content width; both must change together or the
            // content drifts off centre.
            val gap = if (textLayout != null && icon != null) paddingPx / 2 else 0
            val contentWidth = iconWidth + gap + (textLayout?.width ?: 0)
            // Left or start gravity puts the content at the padding; any other horizontal gravity,
            // right included, centres it.
            var x = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.LEFT, Gravity.START -> body.left + paddingPx
                else -> body.left + (bodyWidth - contentWidth) / 2f
            }
            if (icon != null) {
                val top = (bodyHeight - iconHeight) / 2
                icon.setBounds(x.toInt(), top, x.toInt() + iconWidth, top + iconHeight)
                icon.draw(canvas)
                x += iconWidth + gap
            }
            if (textLayout != null) {
                canvas.save()
                // Centres the text block vertically in the body, leaving out the drop.
                canvas.translate(x, (bodyHeight - textLayout.height) / 2f)
                textLayout.draw(canvas)
                canvas.restore()
            }
            if (drop != null) {
                val dropLeft = (bitmapWidth - dropWidth) / 2
                // The drop hangs from the body's bottom edge to the bitmap's bottom, centred
                // horizontally.
                drop.setBounds(dropLeft, bodyHeight, dropLeft + dropWidth, bitmapHeight)
                drop.draw(canvas)
            }
            return bitmap
        }

        private fun buildLayout(content: CharSequence): StaticLayout {
            val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            paint.color = textColor
            // A size of 0 keeps the TextPaint default size.
            if (textSize > 0) paint.textSize = textSize
            typeface?.let { paint.typeface = it }
            // The layout is as wide as the text's single-line width, rounded up, so text breaks
            // only at its own line breaks.
            val textWidth = Math.ceil(Layout.getDesiredWidth(content, paint).toDouble()).toInt()
            val builder = StaticLayout.Builder.obtain(content, 0, content.length, paint, maxOf(textWidth, 1))
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setIncludePad(false)
            // maxLines of 0 or less sets no limit; otherwise extra lines are cut with an ellipsis
            // at the end.
            if (maxLines > 0) {
                builder.setMaxLines(maxLines).setEllipsize(TextUtils.TruncateAt.END)
            }
            return builder.build()
        }

        /**
         * Drawables without a size report -1, so the fallback is used instead, rounded and at
         * least 1: 13.6 becomes 14.
         */
        private fun intrinsicOr(intrinsic: Int, fallback: Float): Int =
            if (intrinsic > 0) intrinsic else maxOf(Math.round(fallback), 1)
    }

    private companion object {
        const val PADDING_DP = 6f
        const val STROKE_DP = 1.5f
    }
}
