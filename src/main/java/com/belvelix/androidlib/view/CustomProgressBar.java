/*
 * Progress bar whose indeterminate animation is a horizontal material drawable with no intrinsic
 * padding, no background track and a tint from the gray_1200 color resource. It is set up in the
 * three-argument constructor, which the two-argument one delegates to.
 */
package com.belvelix.androidlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.obdato.android.lib.R;

import me.zhanghai.android.materialprogressbar.IndeterminateHorizontalProgressDrawable;

public class CustomProgressBar extends ProgressBar {

    public CustomProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IndeterminateHorizontalProgressDrawable d = new IndeterminateHorizontalProgressDrawable(getContext());
        d.setUseIntrinsicPadding(false);
        setColor(d);
        d.setShowBackground(false);
        setIndeterminateDrawable(d);
    }

    /**
     * Reads the color through the context's resources and tints the whole drawable with it.
     */
    private void setColor(IndeterminateHorizontalProgressDrawable d) {
        //Color
        int color = getContext().getResources().getColor(R.color.gray_1200);

        //Set this color
        d.setTint(color);
    }



}
