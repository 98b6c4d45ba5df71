package com.belvelix.androidlib.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import kotlin.math.min

/**
 * Draws bitmap on this canvas, stretched to width x height and centred, inside a circle that fills the canvas's
 * square of side min(width, height); what falls outside the circle is left transparent.
 */
fun Canvas.circleCropBitmap(bitmap: Bitmap, width: Int, height: Int) {
    val size = min(width, height)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    drawCircle(size / 2f, size / 2f, size / 2f, paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    val left = (size - width) / 2f
    val top = (size - height) / 2f
    drawBitmap(bitmap, null, RectF(left, top, left + width, top + height), paint)
}

/**
 * A new square bitmap of the main bitmap's shorter side: the main bitmap cropped to a circle,
 * with subBitmap drawn over its bottom-right corner at a third of that side.
 */
fun cropMainBitmapToCircleAndAddSubBitmap(mainBitmap: Bitmap, subBitmap: Bitmap?): Bitmap {
    val size = min(mainBitmap.width, mainBitmap.height)
    val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)
    canvas.circleCropBitmap(mainBitmap, mainBitmap.width, mainBitmap.height)
    if (subBitmap != null) {
        val subSize = size / 3f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        canvas.drawBitmap(subBitmap, null, RectF(size - subSize, size - subSize, size.toFloat(), size.toFloat()), paint)
    }
    return output
}
