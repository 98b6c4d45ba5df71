/*
 * Reads a single string attribute from the layout's styled attributes and hands it, with the view,
 * to ViewUtil.linkifyTextView; nothing happens when the view is built without attributes.
 */
package com.belvelix.realtorlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.ViewUtil;

public class HyperlinkTextView extends TextView {

    public HyperlinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.com_belvelix_realtorlib_view_HyperlinkTextView);
            String linkText = a.getString(0);
            a.recycle();

            ViewUtil.linkifyTextView(this, linkText);
        }
    }
}
