/*
 * Indeterminate progress bar drawn with the material progress bar library's horizontal drawable,
 * tinted gray, without intrinsic padding or a background track. The two-argument constructor, used
 * for XML inflation, forwards with the platform progressBarStyle attribute; the three-argument one
 * builds the drawable and installs it as the indeterminate drawable.
 */
package com.belvelix.androidlib.presentation.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.obdato.android.lib.R;

import me.zhanghai.android.materialprogressbar.IndeterminateHorizontalProgressDrawable;

public class CustomProgressBar extends ProgressBar  {
    public CustomProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    private void setColor(IndeterminateHorizontalProgressDrawable indeterminateHorizontalProgressDrawable) {
        int color = getContext().getResources().getColor(R.color.gray_1200);
        indeterminateHorizontalProgressDrawable.setTint(color);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        IndeterminateHorizontalProgressDrawable indeterminateHorizontalProgressDrawable = new IndeterminateHorizontalProgressDrawable(getContext());
        indeterminateHorizontalProgressDrawable.setUseIntrinsicPadding(false);
        setColor(indeterminateHorizontalProgressDrawable);
        indeterminateHorizontalProgressDrawable.setShowBackground(false);
        setIndeterminateDrawable(indeterminateHorizontalProgressDrawable);
    }
}
