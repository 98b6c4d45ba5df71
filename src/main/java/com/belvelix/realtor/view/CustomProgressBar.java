package com.belvelix.realtor.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.obdato.android.lib.R;

import me.zhanghai.android.materialprogressbar.IndeterminateHorizontalProgressDrawable;

/**
 * Indeterminate progress bar drawn with the material horizontal drawable and tinted with the app's
 * primary color.
 */
public class CustomProgressBar extends ProgressBar {

    public CustomProgressBar(Context context) {
        // Both shorter constructors chain here using the platform progressBarStyle as the default
        // style.
        this(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);

        IndeterminateHorizontalProgressDrawable progressDrawable;
        progressDrawable = new IndeterminateHorizontalProgressDrawable(getContext());
        progressDrawable.setShowBackground(false);
        setColor(progressDrawable);
        progressDrawable.a(false);
        setIndeterminateDrawable(progressDrawable);
    }

    @TargetApi(21)
    private void setColor(IndeterminateHorizontalProgressDrawable progressDrawable) {
        progressDrawable.setTint(getContext().getResources().getColor(R.color.primary));
    }
}
