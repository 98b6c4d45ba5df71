/*
 * An ImageView that ignores the measure specs from its parent and reports a fixed size read from
 * two dimension resources, cached in static fields on the first measure and shared by every
 * instance.
 */
package com.belvelix.realtorlib.listing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belvelix.realtorlib.R;

public class LdpPhotosImageView extends ImageView {
    private static int gViewWidth;
    private static int gViewHeight = 0;

    public LdpPhotosImageView(Context context) {
        super(context);
    }

    public LdpPhotosImageView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
    }

    public LdpPhotosImageView(Context context, AttributeSet attrSet, int defStyle) {
        super(context, attrSet, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A width of zero means the cache is unfilled; the float dimensions are truncated to whole
        // pixels.
        if (0 == gViewWidth) {
            gViewWidth = (int) getContext().getResources().getDimension(R.dimen.ldp_photos_tab_image_width);
            gViewHeight = (int) getContext().getResources().getDimension(R.dimen.ldp_photos_tab_image_height);
        }
        setMeasuredDimension(gViewWidth, gViewHeight);
    }

}
