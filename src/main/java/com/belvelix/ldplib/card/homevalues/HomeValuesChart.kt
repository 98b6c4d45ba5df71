/*
 * Hosts a line chart on the MPAndroidChart bar/line base, returning its data as LineData and
 * drawing it with a LineChartRenderer plus a HomeValuesChartXAxisRenderer for the x axis.
 */
package com.belvelix.ldplib.card.homevalues

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.renderer.LineChartRenderer

class HomeValuesChart(context: Context?, attrs: AttributeSet?) :
    BarLineChartBase<LineData>(context, attrs), LineDataProvider {

    override fun getLineData(): LineData = mData

    override fun init() {
        // super.init() must run first, since it creates the animator, viewport handler, x axis and
        // left-axis transformer that these renderers are built from.
        super.init()
        mRenderer = LineChartRenderer(this, mAnimator, mViewPortHandler)
        mXAxisRenderer = HomeValuesChartXAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer)
    }
    override fun onDetachedFromWindow() {
        // releases the bitmap held by the renderer
        if (mRenderer is LineChartRenderer)
            (mRenderer as LineChartRenderer).releaseBitmap()
        super.onDetachedFromWindow()
    }
    fun setChartTouchListener(touchListener: HomeValuesChartTouchListener) {
        // Replaces the chart's default touch listener, the object its touch events are passed to.
        mChartTouchListener = touchListener
    }
}
