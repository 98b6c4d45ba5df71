/*
 * A button that paints an icon, named by the leftDrawable XML attribute, just left of its centred
 * text instead of at the button's edge. init loads the icon and reserves its space with an
 * invisible placeholder, and onDraw paints the real icon on each draw. The one-argument
 * constructor skips init, so onDraw returns early.
 */
package com.belvelix.realtor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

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

    /**
     * onDraw paints leftDrawable, which only this sets. The transparent placeholder of icon size
     * makes layout leave room for the icon, which onDraw paints itself.
     */
    private void init(AttributeSet attrs) {
        // Defaults to 0 when the attribute is absent.
        leftDrawableResourceId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/com.belvelix.realtor", "leftDrawable", 0);
        leftDrawable = getDrawable();
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        d.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
        setCompoundDrawables(d, null, null, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (leftDrawable == null) {
            return;
        }
        float textWidth = getPaint().measureText(getText(), 0, getText().length());
        canvas.save();
        // For example, width 200, text width 80 and padding 8 give 100 - 40 - 8 = 52; getWidth()/2
        // uses integer division.
        float startX = getWidth() / 2 - textWidth / 2.0f - getCompoundDrawablePadding();
        // Centres the icon vertically, then raises it 4 px.
        float startY = getHeight() / 2 - leftDrawable.getIntrinsicHeight() / 2 - 4;
        canvas.translate(startX, startY);
        leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
        leftDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Resolves through the application context; subclasses may override it to supply the icon.
     */
    protected Drawable getDrawable() {
        return getContext().getApplicationContext().getResources().getDrawable(leftDrawableResourceId);
    }
}
