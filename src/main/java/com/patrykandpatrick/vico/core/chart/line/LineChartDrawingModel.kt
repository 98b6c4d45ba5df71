package com.patrykandpatrick.vico.core.chart.line

import com.patrykandpatrick.vico.core.entry.diff.DrawingModel

/**
 * Opacity defaults to 1, fully opaque, so a model built without it draws at full strength once any
 * transition ends.
 */
public class LineChartDrawingModel(
    pointInfo: List<Map<Float, PointInfo>>,
    public val opacity: Float = 1f,
) : DrawingModel(pointInfo) {

    public class PointInfo(public val y: Float) : DrawingModel.DrawingInfo {

        // Interpolates from the given point's y (0 when it isn't a PointInfo) toward this one.
        override fun a(
            info: DrawingModel.DrawingInfo?,
            fraction: Float,
        ): DrawingModel.DrawingInfo {
            val oldY = (info as? PointInfo)?.y ?: 0f
            // Linear blend, e.g. oldY 2, y 10, fraction 0.25 gives 4; fraction 1 always lands
            // exactly on y.
            return PointInfo(oldY + (y - oldY) * fraction)
        }
    }

    // Interpolates the opacity from the given model's (0 when absent) toward this one.
    @Suppress("UNCHECKED_CAST")
    override fun n(
        drawingInfo: List<Map<Float, DrawingModel.DrawingInfo>>,
        oldModel: DrawingModel?,
        fraction: Float,
    ): DrawingModel = LineChartDrawingModel(
        pointInfo = drawingInfo as List<Map<Float, PointInfo>>,
        opacity = (oldModel as LineChartDrawingModel?).let { it?.opacity ?: 0f }.let { opacityStart ->
            opacityStart + ((opacity - opacityStart) * fraction)
        },
    )
}
