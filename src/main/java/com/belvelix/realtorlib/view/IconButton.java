/*
 * A button that draws an icon, taken from a resource attribute, next to its text and centers the
 * pair horizontally. init reads the resource id and loads the drawable. It then reserves left
 * compound-drawable space with a transparent drawable of the icon's size, so the text is laid out
 * as if the icon were there. onDraw then paints the real icon into that space by hand. The
 * one-argument constructor skips init, so no icon is drawn in that case.
 */
package com.belvelix.realtorlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.belvelix.realtorlib.R;

public class IconButton extends Button {

    private int leftDrawableResourceId;
    private Drawable leftDrawable;

    public IconButton(Context context) {
        super(context);
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public IconButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.com_belvelix_realtorlib_view_IconButton);
        leftDrawableResourceId = a.getResourceId(0, 0);
        a.recycle();

        // getDrawable reads leftDrawableResourceId, so it must be called after the id is read
        // above.
        leftDrawable = getDrawable();

        final ColorDrawable placeholderDrawable = new ColorDrawable(0x00000000);
        placeholderDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
        setCompoundDrawables(placeholderDrawable, null, null, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (leftDrawable == null) {
            return;
        }

        float textWidth = getPaint().measureText(getText(), 0, getText().length());

        canvas.save();
        // Starts the icon at the left edge of the centered text, moved back by the compound
        // padding.
        float xTranslation = (getWidth() / 2) - (textWidth / 2) - getCompoundDrawablePadding();
        float yTranslation = (getHeight() / 2) - (leftDrawable.getIntrinsicHeight() / 2) - 4;
        canvas.translate(xTranslation, yTranslation);
        leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
        leftDrawable.draw(canvas);
        canvas.restore();
    }

    protected Drawable getDrawable() {
        return getContext().getApplicationContext().getResources().getDrawable(leftDrawableResourceId);
    }
}
