/*
 * A text view that reads a "url" attribute from the app's XML namespace and passes it to
 * ViewUtil.linkifyTextView; without attributes, nothing is linked.
 */
package com.belvelix.realtor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belvelix.realtor.util.ViewUtil;

public class HyperlinkTextView extends TextView {

	public HyperlinkTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if(attrs != null) {
			String url = attrs.getAttributeValue("http://schemas.android.com/apk/res/com.belvelix.realtor", "url");
			ViewUtil.linkifyTextView(this, url);
		}
	}
}
